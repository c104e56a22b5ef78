/*
 * Stand-in for the UI toolkit's runtime: the body of AnimatedValueHolder.snapTo. It ends any
 * animation and sets the value, clamped to the holder's bounds.
 */
package unnamed;

public final class SnapBlock extends SuspendLambdaBase {
    public final AnimatedValueHolder holder;
    public final Object value;

    public SnapBlock(AnimatedValueHolder holder, Object value, ResumeHandle completion) {
        super(1, completion);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AnimatedValueHolder.endAnimation(holder);
        Object clamped = AnimatedValueHolder.clampToBounds(holder, value);
        holder.animationState.valueState.setValue(clamped);
        holder.currentValue.setValue(clamped);
        return UnitValue.INSTANCE;
    }
}
