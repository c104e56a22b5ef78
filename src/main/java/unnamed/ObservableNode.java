/*
 * A node that publishes its current WrappedNode through a MutableState starting at null, so
 * readers of that state see each setNode. At construction it delegates to a node built by
 * NodeFactory from a NodeLambda bound to this instance.
 */
package unnamed;

public final class ObservableNode extends NodeBase implements ModifierMarker, StateObserver {
    public NodeSpec content;
    public final MutableState state;

    @Override
    public final void setNode(WrappedNode wrappedNode) {
        state.setValue(wrappedNode);
    }

    public ObservableNode(NodeSpec content){
        this.content = content;
        this.state = new MutableState(null, UiConstants.statePolicy);

        delegate(NodeFactory.create(new NodeLambda(7, this)));
    }
}
