/* Stand-in for the lifecycle library: hears the events of a lifecycle. */
package unnamed;

public interface LifecycleListener {
    void e(LifecycleSource source, LifecycleEvent event);
}
