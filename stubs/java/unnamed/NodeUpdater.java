/* Stand-in for the UI toolkit's runtime: sets the properties of the node being emitted. */
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** setter(node, value) runs when the node is new or value differs from the one set before. */
    public static void set(LambdaFunction setter, UiComposer composer, Object value) {
        if (composer.changed(value)) setter.invoke(composer.currentNode(), value);
    }

    /** set applies each update at once, so nothing is left pending. */
    public static void applyPending(UiComposer composer) {
    }
}
