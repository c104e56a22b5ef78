/*
 * Checks that a looping wrapper maps play time onto one cycle of a base spec, replaying each cycle
 * in Restart mode and running every other cycle backward in Reverse mode. The base is a linear
 * 0-to-100 ramp over 400 ms, so each sampled value shows where in the cycle the time landed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoopTimingTest {
    /**
     * Play times are nanoseconds, so a millisecond count is multiplied by this.
     */
    private static final long MS = 1000000L;

    /** Moves linearly from the initial to the target value over durationMillis. */
    private static TimedVectorSpec linear(int durationMillis) {
        return new TimedVectorSpec() {
            public int getDelayMillis() {
                return 0;
            }

            public int getDurationMillis() {
                return durationMillis;
            }

            public AnimationVector sampleForwardAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                // Elapsed nanoseconds over the duration in nanoseconds, so 100 ms of 400 gives
                // 0.25.
                float fraction = playTime / (durationMillis * (float) MS);
                return new Vector1D(initialValue.get(0) + (targetValue.get(0) - initialValue.get(0)) * fraction);
            }

            public AnimationVector sampleBackwardAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
                // This is a constant rate per second. For 0 to 100 over 400 ms it is 100 * 1000 /
                // 400 = 250.
                return new Vector1D((targetValue.get(0) - initialValue.get(0)) * 1000f / durationMillis);
            }
        };
    }

    private static float sample(LoopMode mode, long playTime) {
        // Each sample starts at 0 and targets 100 with zero initial velocity, so the value is 100
        // times the fraction of the cycle.
        return new LoopTiming(linear(400), mode).sampleForward(playTime, new Vector1D(0f), new Vector1D(100f), new Vector1D(0f)).get(0);
    }

    @Test
    public void loopSamplesTheBaseAtItsCycleOffset() {
        // 900 ms is 100 ms into cycle 2; in Reverse, 500 ms is 300 ms back into cycle 1.
        assertEquals(25f, sample(LoopMode.Restart, 900 * MS), 1e-3f);
        // In Restart, 500 ms is 100 ms into the second cycle, giving 25.
        assertEquals(25f, sample(LoopMode.Restart, 500 * MS), 1e-3f);
        assertEquals(75f, sample(LoopMode.Reverse, 500 * MS), 1e-3f);
        // In Reverse, 900 ms is 100 ms into the third cycle, which runs forward again and gives
        // 25.
        assertEquals(25f, sample(LoopMode.Reverse, 900 * MS), 1e-3f);
    }

    @Test
    public void timeAtOrBeforeZeroGivesOffsetZero() {
        LoopTiming loop = new LoopTiming(linear(400), LoopMode.Reverse);
        assertEquals(0L, loop.getCycleOffset(0L));
        // A negative time is treated like zero instead of producing a negative offset.
        assertEquals(0L, loop.getCycleOffset(-5 * MS));
    }

    @Test(expected = ArithmeticException.class)
    public void zeroCycleLengthThrows() {
        // A zero-length cycle leaves the offset with a long division by zero, which throws.
        new LoopTiming(linear(0), LoopMode.Restart).getCycleOffset(1L);
    }
}
