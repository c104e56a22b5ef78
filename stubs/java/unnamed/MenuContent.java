/* Stand-in for the UI toolkit's runtime: a drop-down menu, a node that holds its items. */
package unnamed;

public final class MenuContent {
    private MenuContent() {
    }

    /** Emits the menu node and composes content inside it, every time the menu composes. */
    public static void show(LambdaFunction content, UiComposer composer, int changed) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(() -> "Menu");
        } else {
            composer.useNode();
        }
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}
