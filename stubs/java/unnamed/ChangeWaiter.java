/*
 * Stand-in for the UI toolkit's runtime: a waiter that is resumed when a state it read changes;
 * its reads are one tracked object, or a set once there are more.
 */
package unnamed;

public final class ChangeWaiter {
    public final Object lock = new Object();
    public ObjectSet reads;
    public Object trackedRead;
    public Resumable waiter;
}
