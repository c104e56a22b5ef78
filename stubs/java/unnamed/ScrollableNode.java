/* Stand-in for the UI toolkit's runtime: a node that scrolls by a delta within its scope. */
package unnamed;

public interface ScrollableNode {
    CoroutineScope scope();

    void scrollBy(float dx, float dy);
}
