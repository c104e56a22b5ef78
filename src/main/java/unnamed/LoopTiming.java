/*
 * Repeats a timed base animation spec with no end. Each play time is turned into an offset within
 * one cycle; the forward and backward samplers use that offset and a tail value, then ask the base
 * spec for the value at that point. On odd cycles the offset runs backwards unless the repeat mode
 * is Restart.
 */
package unnamed;

public final class LoopTiming implements VectorAnimationSpec {
    public final TimedVectorSpec base;
    public final LoopMode repeatMode;
    public final long cycleLength;
    public final long startOffset;

    public LoopTiming(TimedVectorSpec base, LoopMode repeatMode) {
        this.base = base;
        this.repeatMode = repeatMode;
        int delayMillis = base.getDelayMillis();
        // milliseconds to nanoseconds
        this.cycleLength = (base.getDurationMillis() + delayMillis) * 1000000L;
        // Always zero here, so the offset and tail calculations work on the raw play time.
        this.startOffset = 0L;
    }

    @Override
    public final boolean isLooping() {
        return true;
    }

    @Override
    public final long getTotalDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Long.MAX_VALUE reports the loop as endless, whatever the start, target and velocity are.
        return Long.MAX_VALUE;
    }

    @Override
    public final AnimationVector sampleForward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long cycleOffset = getCycleOffset(playTime);
        AnimationVector tailValue = getTailValue(playTime, initialValue, initialVelocity, targetValue);
        return this.base.sampleForwardAt(cycleOffset, initialValue, targetValue, tailValue);
    }

    @Override
    public final AnimationVector sampleBackward(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long cycleOffset = getCycleOffset(playTime);
        AnimationVector tailValue = getTailValue(playTime, initialValue, initialVelocity, targetValue);
        return this.base.sampleBackwardAt(cycleOffset, initialValue, targetValue, tailValue);
    }

    public final long getCycleOffset(long playTime) {
        long offset = this.startOffset;
        // A play time of zero or less maps to the start of the first cycle.
        if (playTime + offset <= 0) {
            return 0L;
        }
        long time = playTime + offset;
        long cycle = time / this.cycleLength;
        // Odd cycles run backwards unless the loop restarts each time
        if (this.repeatMode == LoopMode.Restart || cycle % 2 == 0) {
            return time - (this.cycleLength * cycle);
        }
        // With a cycle of 400 and time 500, the cycle index is 1. In Reverse mode this gives 800 -
        // 500 = 300, counting back from the end; Restart gives 100. At time 1000 the index is 2,
        // which is even, so both modes give 200.
        return (this.cycleLength * (cycle + 1)) - time;
    }

    public final AnimationVector getTailValue(long playTime, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        // During the first cycle the initial velocity is passed through. After it, the base spec's
        // value at the end of one cycle is passed to the samplers in its place.
        return playTime + this.startOffset > this.cycleLength ? this.base.sampleForwardAt(this.cycleLength - this.startOffset, initialValue, targetValue, initialVelocity) : initialVelocity;
    }
}
