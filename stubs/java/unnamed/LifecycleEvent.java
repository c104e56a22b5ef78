/* Stand-in for the lifecycle library: a lifecycle's events. */
package unnamed;

public enum LifecycleEvent {
    ON_DESTROY,
}
