/*
 * Stand-in for the UI toolkit's runtime: the default spring, critically damped with stiffness 1500.
 * It settles once every component is within the visibility threshold of its target and moves
 * slower than the threshold per second; with no threshold that is 0.01.
 */
package unnamed;

public final class DefaultSpring implements MotionSpec {
    private static final double OMEGA = Math.sqrt(1500.0);
    public final Object visibilityThreshold;

    /** Mask 3 keeps the default damping and stiffness, the only ones here. */
    public DefaultSpring(int defaultsMask, Object visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public VectorAnimationSpec vectorize(TwoWayConverter converter) {
        AnimationVector threshold = visibilityThreshold != null ? (AnimationVector) converter.convertToVector.invoke(visibilityThreshold) : null;
        return new VectorAnimationSpec() {
            @Override
            public boolean isLooping() {
                return false;
            }

            @Override
            public long getTotalDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                long playTime = 0L;
                while (!settled(playTime, initialValue, targetValue, initialVelocity)) {
                    playTime += 1000000L;
                }
                return playTime;
            }

            private boolean settled(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                AnimationVector value = sample(playTime, initialValue, targetValue, initialVelocity, false);
                AnimationVector velocity = sample(playTime, initialValue, targetValue, initialVelocity, true);
                for (int index = 0; index < value.getSize(); index++) {
                    float limit = threshold != null ? threshold.get(index) : 0.01f;
                    if (Math.abs(value.get(index) - targetValue.get(index)) >= limit || Math.abs(velocity.get(index)) >= limit) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public AnimationVector sampleForward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                return sample(playTime, initialValue, targetValue, initialVelocity, false);
            }

            @Override
            public AnimationVector sampleBackward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                return sample(playTime, initialValue, targetValue, initialVelocity, true);
            }
        };
    }

    /** Per component, x = target + (d + (v + wd)t)e^-wt for the start offset d and velocity v; or its rate. */
    static AnimationVector sample(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity, boolean velocity) {
        AnimationVector result = targetValue.newVector();
        double seconds = playTime / 1e9;
        double decay = Math.exp(-OMEGA * seconds);
        for (int index = 0; index < result.getSize(); index++) {
            double offset = initialValue.get(index) - targetValue.get(index);
            double speed = initialVelocity.get(index);
            double growth = speed + OMEGA * offset;
            double sample = velocity ? (speed - OMEGA * growth * seconds) * decay : targetValue.get(index) + (offset + growth * seconds) * decay;
            result.set((float) sample, index);
        }
        return result;
    }
}
