/*
 * Places one measured child during layout. It starts from the packed offset in offsetState (0 when
 * absent) and stores it on the timeline's offset tracker while that tracker is active. It then
 * adds the aligner's result for startOffset and endOffset, followed by delta, and places the child
 * there with the layer function.
 */
package unnamed;

public final class PositionBlock extends FunctionBase implements Function1 {
    public final TimelineData node;
    public final ObservableState offsetState;
    public final long startOffset;
    public final long endOffset;
    public final MeasuredContent placeable;
    public final long delta;
    public final UnaryFunction layer;

    public PositionBlock(TimelineData timelineData, MutableValue offsetState, long unusedValue, long startOffset, long endOffset, MeasuredContent placeable, long delta, UnaryFunction layer) {
        super(1);
        this.node = timelineData;
        this.offsetState = offsetState;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.placeable = placeable;
        this.delta = delta;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        TimelineData timelineData = this.node;
        OffsetTracker tracker = timelineData.offsetTracker;
        ObservableState state = this.offsetState;
        long stateOffset = state != null ? ((Time) state.getValue()).packed : 0L;
        if (tracker.isActive()) {
            // getClass() throws NullPointerException when the tracker is active but its target is
            // null.
            tracker.target.getClass();
        }
        long trackedOffset = Time.plus(stateOffset, 0L);
        if (tracker.isActive()) {
            tracker.currentOffset = trackedOffset;
        }
        Aligner aligner = timelineData.aligner;
        // Without an aligner, only the tracked offset is used.
        long offset = Time.plus(aligner != null ? aligner.align(this.startOffset, this.endOffset, Direction.Ltr) : 0L, trackedOffset);
        // Add the delta to the packed x (high) and y (low) components
        int x = (int) (offset >> 32) + (int) (this.delta >> 32);
        // Example: offset x 10, y 5 and delta x 3, y -2 give x 13, y 3. Each half is added as a
        // 32-bit int, so overflow wraps within that half instead of carrying into the other.
        int y = (int) (offset & 4294967295L) + (int) (this.delta & 4294967295L);
        PlacementScope.prepare(scope, this.placeable);
        // The placeable's own offsetCorrection is added after the delta, and the child is placed
        // at z 0.
        this.placeable.placeAt(Time.plus(((long) x << 32) | (y & 4294967295L), this.placeable.offsetCorrection), 0.0f, this.layer);
        return UnitValue.INSTANCE;
    }
}
