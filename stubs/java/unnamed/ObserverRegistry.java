/* Stand-in for the UI toolkit's runtime: waiters kept by the state they wait on, under a lock. */
package unnamed;

public final class ObserverRegistry {
    public final Object lock = new Object();
    /** Each state key maps to the Resumable that waits for it to change. */
    public final ObjectMap observers = new ObjectMap();
}
