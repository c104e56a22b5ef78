/*
 * Stand-in for the UI toolkit's runtime: the body of AnimatedValueHolder.runAnimation. It sets the
 * running flag and steps the frame source; each frame it puts the motion's value, clamped to the
 * holder's bounds, and velocity into the animation state and calls the listener with the holder.
 * It ends at the end of the motion, on a bound, or once the running flag was cleared (stop or snapTo
 * from the listener), and returns the value it ended on.
 */
package unnamed;

public final class AnimateBlock extends SuspendLambdaBase {
    public final AnimatedValueHolder holder;
    public final Object initialVelocity;
    public final TargetMotion motion;
    public final long startTime;
    public final Function1 listener;

    public AnimateBlock(AnimatedValueHolder holder, Object initialVelocity, TargetMotion motion, long startTime, Function1 listener, ResumeHandle completion) {
        super(1, completion);
        this.holder = holder;
        this.initialVelocity = initialVelocity;
        this.motion = motion;
        this.startTime = startTime;
        this.listener = listener;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AnimationState state = holder.animationState;
        holder.isRunning.setValue(Boolean.TRUE);
        // Without an earlier frame the first frame is the start.
        long start = startTime;
        while (Boolean.TRUE.equals(holder.isRunning.getValue())) {
            long frameTime = FrameSource.nextFrame();
            if (start == Long.MIN_VALUE) {
                start = frameTime;
            }
            long playTime = frameTime - start;
            Object value = motion.valueAt(playTime);
            Object clamped = AnimatedValueHolder.clampToBounds(holder, value);
            state.valueState.setValue(clamped);
            holder.currentValue.setValue(clamped);
            AnimationVector velocity = motion.velocityAt(playTime);
            for (int index = 0; index < velocity.getSize(); index++) {
                state.velocityVector.set(velocity.get(index), index);
            }
            state.lastFrameTimeNanos = frameTime;
            if (listener != null) {
                listener.invoke(holder);
            }
            if (clamped != value || playTime >= motion.durationNanos) {
                break;
            }
        }
        AnimatedValueHolder.endAnimation(holder);
        return holder.getCurrentValue();
    }
}
