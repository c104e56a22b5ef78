/* Stand-in for the lifecycle library: hears the events of a lifecycle. */
package unnamed;

public interface LifecycleListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
