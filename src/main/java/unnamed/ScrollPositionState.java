/*
 * Holds scroll state as animated values (viewportSize, maxOffset and offset), plus an observable
 * orientation and the last ScrollBounds. updateLayout recomputes these from new bounds; it moves
 * offset only when the leading edges of the bounds change, and always clamps it. Saver is built from
 * SaveFunction and RestoreFunction.
 */
package unnamed;

public final class ScrollPositionState {
    public static final StateSaver Saver = Savers.create(new SaveFunction(0), new RestoreFunction(7));

    public final MutableState orientationState;

    public final AnimatedInt viewportSize = new AnimatedInt(0);
    public final AnimatedFloat maxOffset = new AnimatedFloat(0f);
    public final AnimatedFloat offset;

    public ScrollBounds bounds = ScrollBounds.EMPTY;
    public long timestamp = PackedValues.DEFAULT;

    public ScrollPositionState(Orientation orientation, float initialOffset) {

        this.offset = new AnimatedFloat(initialOffset);

        this.orientationState = new MutableState(orientation, StatePolicies.DEFAULT);
    }

    // 更新可滚动范围；边界变化时调整偏移量，使目标区域落入可见范围
    public void updateLayout(Orientation orientation, ScrollBounds scrollBounds, int containerSize, int contentSize){
        // maxOffset is contentSize minus containerSize and also caps offset below. Example:
        // containerSize 100 and contentSize 500 give 400.
        float maxOffset = contentSize - containerSize;
        this.maxOffset.setFloatValue(maxOffset);

        float target = scrollBounds.left;
        float top = scrollBounds.top;
        // Only a change of left or top triggers the adjustment; a change of right or bottom alone
        // does not. Vertical orientation uses top and bottom, any other uses left and right.
        if (target != this.bounds.left || top != this.bounds.top){
            boolean vertically = orientation == Orientation.Vertical;
            if (vertically) {
                target = top;
            }
            float end = vertically ? scrollBounds.bottom : scrollBounds.right;
            float currentOffset = this.offset.getFloatValue();
            float viewportSize = containerSize;
            float delta = 0.0f;
            float visibleEnd = currentOffset + viewportSize;
            // Delta shifts offset so the target region falls within offset to offset plus
            // containerSize. Example, vertical: offset 0, containerSize 100, top 150, bottom 250
            // give visibleEnd 100; the end lies beyond it, so delta is 150 and offset becomes 150.
            if (end > visibleEnd || target < currentOffset && end - target > viewportSize) {
                delta = end - visibleEnd;
            } else if (target < currentOffset && end - target <= viewportSize) {
                delta = target - currentOffset;
            }
            this.offset.setFloatValue(this.offset.getFloatValue() + delta);
            this.bounds = scrollBounds;
        }
        // Clamped to 0..maxOffset on every call, even when the bounds are unchanged; in the
        // example 150 stays 150.
        this.offset.setFloatValue(RangeUtils.coerceIn(this.offset.getFloatValue(), 0f, maxOffset));
        this.viewportSize.setIntValue(containerSize);

    }
}
