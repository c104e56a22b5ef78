/* Stand-in for the UI toolkit's runtime: a drag's state; lastDelta is the last packed delta. */
package unnamed;

public final class DragState {
    public long lastDelta;
}
