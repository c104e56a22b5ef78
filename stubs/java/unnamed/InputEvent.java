/* Stand-in for the UI toolkit's runtime: an input event, which a handler can consume. */
package unnamed;

public class InputEvent {
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
