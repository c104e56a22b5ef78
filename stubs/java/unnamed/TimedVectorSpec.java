/*
 * Stand-in for the UI toolkit's runtime: a vector spec of fixed duration after a delay, both in
 * milliseconds; the play times of the samples are in nanoseconds (value forward, velocity backward).
 */
package unnamed;

public interface TimedVectorSpec {
    int getDelayMillis();

    int getDurationMillis();

    AnimationVector sampleForwardAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector sampleBackwardAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
