/*
 * Stand-in for the UI toolkit's runtime: an animation spec on vectors. sampleForward gives the
 * value at a play time in nanoseconds, sampleBackward the velocity (per second) there.
 */
package unnamed;

public interface VectorAnimationSpec {
    boolean isLooping();

    long getTotalDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector sampleForward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector sampleBackward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
