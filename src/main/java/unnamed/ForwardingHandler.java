/*
 * Event handler that passes each event to its delegate function, then marks the event consumed.
 */
package unnamed;

public final class ForwardingHandler extends ModifierNodeBase implements EventHandlerNode {
    public UnaryFunction delegate;

    @Override
    public final void dispatch(InputEvent event) {
        this.delegate.apply(event);
        event.consume();
    }
}
