/*
 * Stand-in for the UI toolkit's runtime: an animation from an initial value to a target under a
 * spec, sampled by play time in nanoseconds. From its duration on it gives the target itself. A null
 * initial velocity is zero.
 */
package unnamed;

public final class TargetMotion {
    public final VectorAnimationSpec spec;
    public final TwoWayConverter converter;
    public final Object targetValue;
    public final long durationNanos;
    private final AnimationVector initialVector;
    private final AnimationVector targetVector;
    private final AnimationVector initialVelocity;

    public TargetMotion(MotionSpec spec, TwoWayConverter converter, Object initialValue, Object targetValue, AnimationVector initialVelocity) {
        this.spec = spec.vectorize(converter);
        this.converter = converter;
        this.targetValue = targetValue;
        this.initialVector = (AnimationVector) converter.convertToVector.invoke(initialValue);
        this.targetVector = (AnimationVector) converter.convertToVector.invoke(targetValue);
        this.initialVelocity = initialVelocity != null ? initialVelocity : initialVector.newVector();
        this.durationNanos = this.spec.getTotalDuration(initialVector, targetVector, this.initialVelocity);
    }

    public Object valueAt(long playTime) {
        return playTime >= durationNanos ? targetValue : converter.convertFromVector.invoke(spec.sampleForward(playTime, initialVector, targetVector, initialVelocity));
    }

    public AnimationVector velocityAt(long playTime) {
        return spec.sampleBackward(playTime, initialVector, targetVector, initialVelocity);
    }
}
