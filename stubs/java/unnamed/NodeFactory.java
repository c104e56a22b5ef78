/* Stand-in for the UI toolkit's runtime: builds a node that serves what a lambda reads. */
package unnamed;

public final class NodeFactory {
    private NodeFactory() {
    }

    public static ModifierElement create(NodeLambda source) {
        return new SourceNode(source);
    }

    public static final class SourceNode extends ModifierNodeBase {
        public final NodeLambda source;

        SourceNode(NodeLambda source) {
            this.source = source;
        }
    }
}
