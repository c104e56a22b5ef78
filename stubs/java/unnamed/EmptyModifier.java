/* Stand-in for the UI toolkit's runtime: the empty modifier, where every chain starts. */
package unnamed;

public final class EmptyModifier implements ContentNode {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public ContentNode then(ContentNode other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
