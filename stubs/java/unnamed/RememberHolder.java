/* Stand-in for the UI toolkit's runtime: the slot that holds a remembered listener. */
package unnamed;

public class RememberHolder {
    public final RememberListener listener;

    public RememberHolder(RememberListener listener) {
        this.listener = listener;
    }
}
