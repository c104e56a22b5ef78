/* Stand-in for the UI toolkit's runtime: a box with nothing in it but its modifier. */
package unnamed;

public final class ModifierBox {
    private ModifierBox() {
    }

    /** Emits a TreeNode with modifier; the change flags are not used. */
    public static void render(ContentNode modifier, UiComposer composer, int changed) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(TreeNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(UiConstants.setModifier, composer, modifier);
        composer.endGroup(true);
    }
}
