/* Stand-in for the lifecycle library: the owner of a lifecycle. */
package unnamed;

public interface LifecycleSource {
    LifecycleHandle getLifecycle();
}
