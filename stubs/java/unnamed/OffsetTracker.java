/* Stand-in for the UI toolkit's runtime: follows the offset of a node while it has a target. */
package unnamed;

public class OffsetTracker {
    public Object target;
    public long currentOffset;

    public boolean isActive() {
        return target != null;
    }
}
