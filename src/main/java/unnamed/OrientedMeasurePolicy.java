/*
 * Measures a single child after relaxing one axis's minimum to 0 according to orientation, while
 * keeping both maximums. It then sizes itself to the child's size clamped into the original
 * constraints and places the child through WrapPlacementBlock.
 */
package unnamed;

public final class OrientedMeasurePolicy extends ModifierNodeBase implements LayoutMeasureNode {
    public Orientation orientation;
    public LambdaFunction placementFunction;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Only the axis across the orientation keeps its minimum constraint
        int width = orientation != Orientation.Vertical ? 0 : PackedConstraints.minWidth(constraints);
        // Example with min width 50 and min height 30: Horizontal measures the child with min
        // width 0 and min height 30, and Vertical with min width 50 and min height 0.
        int height = orientation == Orientation.Horizontal ? PackedConstraints.minHeight(constraints) : 0;
        MeasuredContent measured = measurable.measure(PackedConstraints.build(width, PackedConstraints.maxWidth(constraints), height, PackedConstraints.maxHeight(constraints)));
        // Clamping lets a child smaller than the relaxed minimum still produce a layout that meets
        // the caller's minimum.
        int layoutWidth = RangeUtils.coerceIn(measured.width, PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
        int layoutHeight = RangeUtils.coerceIn(measured.height, PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
        return scope.layout(layoutWidth, layoutHeight, AlignmentLineMaps.DEFAULT, new WrapPlacementBlock(this, layoutWidth, measured, layoutHeight, scope));
    }
}
