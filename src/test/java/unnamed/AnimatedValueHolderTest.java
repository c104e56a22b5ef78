/*
 * Tests AnimatedValueHolder: running to a target, stopping on a bound, clamping, snapping and
 * stopping from a frame listener. Converters for one and two float dimensions let the same holder
 * hold a Float or a float pair. animate is the shared driver: it runs with the default spec, and
 * its listener checks on each frame that the running flag is set and records the current value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AnimatedValueHolderTest {
    /**
     * Converts a Float to a one-dimensional vector and reads component 0 back.
     */
    private static final TwoWayConverter FLOAT = new TwoWayConverter(value -> new Vector1D((Float) value), vector -> ((AnimationVector) vector).get(0));
    /**
     * Converts a two-element float array to a two-dimensional vector and builds a new array from
     * its two components on the way back.
     */
    private static final TwoWayConverter PAIR = new TwoWayConverter(value -> new Vector2D(((float[]) value)[0], ((float[]) value)[1]), vector -> new float[] {((AnimationVector) vector).get(0), ((AnimationVector) vector).get(1)});

    /** Animates with the default spec, recording each frame's value while the running flag is set. */
    private static Object animate(AnimatedValueHolder holder, Object target, List<Object> frames) {
        return AnimatedValueHolder.runAnimationWithDefaults(holder, target, null, animated -> {
            AnimatedValueHolder running = (AnimatedValueHolder) animated;
            assertEquals(Boolean.TRUE, running.isRunning.getValue());
            frames.add(running.getCurrentValue());
            return UnitValue.INSTANCE;
        }, null, 2);
    }

    @Test
    public void runAnimationEndsOnTheTargetWithTheRunningFlagCleared() {
        AnimatedValueHolder holder = new AnimatedValueHolder(0f, FLOAT, null);
        List<Object> frames = new ArrayList<>();
        assertEquals(100f, animate(holder, 100f, frames));
        // More than two frames, with one strictly between 0 and 100, shows the value moved through
        // intermediate steps instead of jumping to the target.
        assertTrue(frames.size() > 2);
        float between = (Float) frames.get(1);
        assertTrue(between > 0f && between < 100f);
        assertEquals(100f, holder.getCurrentValue());
        assertEquals(Boolean.FALSE, holder.isRunning.getValue());
        // Ending the run resets the frame time to Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, holder.animationState.lastFrameTimeNanos);
    }

    @Test
    public void animationStopsOnABound() {
        AnimatedValueHolder holder = new AnimatedValueHolder(new float[] {0f, 0f}, PAIR, null);
        // Only x can reach its bound: 50 is below the target of 100, while y's bound of 200 lies
        // above it. The assertions show that the run stops when x hits 50, before y gets to 100.
        holder.upperBound = new Vector2D(50f, 200f);
        float[] end = (float[]) animate(holder, new float[] {100f, 100f}, new ArrayList<>());
        assertEquals(50f, end[0], 0f);
        assertTrue(end[1] < 100f);
        assertEquals(Boolean.FALSE, holder.isRunning.getValue());
    }

    @Test
    public void clampToBoundsRewritesOnlyOutOfRangeComponents() {
        AnimatedValueHolder holder = new AnimatedValueHolder(new float[] {0f, 0f}, PAIR, null);
        float[] inside = {0.5f, 0.5f};
        // Without bounds the same array instance comes back.
        assertSame(inside, AnimatedValueHolder.clampToBounds(holder, inside));
        holder.lowerBound = new Vector2D(0f, 0f);
        holder.upperBound = new Vector2D(1f, 1f);
        // Only x, at 1.5, is over the upper bound of 1 and becomes 1; y at 0.5 lies inside and is
        // kept.
        assertArrayEquals(new float[] {1f, 0.5f}, (float[]) AnimatedValueHolder.clampToBounds(holder, new float[] {1.5f, 0.5f}), 0f);
        // A value already inside the bounds is still returned as the same instance, not as a copy.
        assertSame(inside, AnimatedValueHolder.clampToBounds(holder, inside));
    }

    @Test
    public void snapToSetsTheClampedValue() {
        AnimatedValueHolder holder = new AnimatedValueHolder(0f, FLOAT, null);
        holder.upperBound = new Vector1D(10f);
        // The snap target of 25 is above the upper bound, so the stored value becomes 10.
        assertSame(UnitValue.INSTANCE, holder.snapTo(null, 25f));
        assertEquals(10f, holder.getCurrentValue());
    }

    @Test
    public void stopFromTheListenerEndsTheAnimationWhereItIs() {
        AnimatedValueHolder holder = new AnimatedValueHolder(0f, FLOAT, null);
        // The listener calls stop on the first frame, so the run ends short of 100, with the
        // current value equal to the returned one and the velocity reset to 0.
        Object end = AnimatedValueHolder.runAnimationWithDefaults(holder, 100f, null, animated -> holder.stop(null), null, 2);
        assertNotEquals(100f, end);
        assertEquals(end, holder.getCurrentValue());
        assertEquals(0f, holder.animationState.velocityVector.get(0), 0f);
        assertFalse((Boolean) holder.isRunning.getValue());
    }
}
