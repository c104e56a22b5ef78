/*
 * Stand-in for the UI toolkit's runtime: places the measured child of an OrientedMeasurePolicy at
 * the offset that the policy's placement function gives for the free space and the direction.
 */
package unnamed;

public final class WrapPlacementBlock extends FunctionBase implements Function1 {
    public final OrientedMeasurePolicy policy;
    public final int width;
    public final MeasuredContent measured;
    public final int height;
    public final MeasureScope scope;

    public WrapPlacementBlock(OrientedMeasurePolicy policy, int width, MeasuredContent measured, int height, MeasureScope scope) {
        super(1);
        this.policy = policy;
        this.width = width;
        this.measured = measured;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object placementScope) {
        Tick space = new Tick(Time.of(width - measured.width, height - measured.height));
        long offset = ((Time) policy.placementFunction.invoke(space, scope.getLayoutDirection())).packed;
        PlacementScope.place((PlacementScope) placementScope, measured, Time.x(offset), Time.y(offset));
        return UnitValue.INSTANCE;
    }
}
