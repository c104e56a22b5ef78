/*
 * Stand-in for the UI toolkit's runtime: the recomposer's state, the invalidations it has to
 * recompose, and the frame that waits for that work.
 */
package unnamed;

public final class RecomposeController {
    public final Object stateLock = new Object();
    public final MutableState state = new MutableState(ControllerState.Inactive, StatePolicies.DEFAULT);
    public final ObjectSet invalidations = new ObjectSet();
    public Resumer waiter;

    /** With invalidations recorded, work is pending and the waiting frame, taken once, gets it. */
    public Object nextWork() {
        if (invalidations.size == 0) return null;
        state.setValue(ControllerState.PendingWork);
        Resumer next = waiter;
        waiter = null;
        return next;
    }
}
