/* Stand-in for the UI toolkit's runtime: a node told when the composition releases it. */
package unnamed;

public interface NodeLifecycle {
    void onRelease();
}
