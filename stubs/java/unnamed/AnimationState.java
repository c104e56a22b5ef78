/*
 * Stand-in for the UI toolkit's runtime: the state of one animation: its value state, its velocity
 * vector and the last frame time in nanoseconds (Long.MIN_VALUE before the first frame).
 */
package unnamed;

public final class AnimationState {
    public final MutableValue valueState;
    public final AnimationVector velocityVector;
    public long lastFrameTimeNanos = Long.MIN_VALUE;

    /** A null velocity starts at zero; the mask is the defaults mask of the remaining arguments. */
    public AnimationState(TwoWayConverter converter, Object value, AnimationVector velocity, int defaultsMask) {
        this.valueState = StateFactory.mutableStateOf(value);
        this.velocityVector = velocity != null ? velocity : ((AnimationVector) converter.convertToVector.invoke(value)).newVector();
    }
}
