/*
 * Checks a scroll state that moves its offset so a target rectangle fits a viewport, limits that
 * offset to the content size, and survives a save and restore through its state saver. Layouts are
 * applied with a viewport of 100 and content of 500 unless a test passes other sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ScrollPositionStateTest {
    private static ScrollPositionState laidOut(Orientation orientation, ScrollBounds bounds) {
        ScrollPositionState state = new ScrollPositionState(orientation, 0f);
        // The two sizes are the viewport (100) and the content (500).
        state.updateLayout(orientation, bounds, 100, 500);
        return state;
    }

    @Test
    public void updateLayoutShiftsOffsetSoTheTargetShows() {
        // The comment's example: vertical, offset 0, containerSize 100, top 150, bottom 250.
        ScrollPositionState state = laidOut(Orientation.Vertical, new ScrollBounds(0f, 150f, 0f, 250f));
        // The largest offset is content minus viewport: 500 - 100 = 400.
        assertEquals(400f, state.maxOffset.getFloatValue(), 0f);
        assertEquals(150f, state.offset.getFloatValue(), 0f);
        assertEquals(100, state.viewportSize.getIntValue());
        // Horizontal uses left and right.
        assertEquals(150f, laidOut(Orientation.Horizontal, new ScrollBounds(150f, 0f, 250f, 0f)).offset.getFloatValue(), 0f);
    }

    @Test
    public void offsetMovesOnlyWhenLeftOrTopChangeAndIsAlwaysClamped() {
        ScrollPositionState state = laidOut(Orientation.Vertical, new ScrollBounds(0f, 150f, 0f, 250f));
        // Only the bottom moves, from 250 to 450, so the offset stays at 150.
        state.updateLayout(Orientation.Vertical, new ScrollBounds(0f, 150f, 0f, 450f), 100, 500);
        assertEquals(150f, state.offset.getFloatValue(), 0f);
        // Content of 150 caps the offset at 150 - 100 = 50, so the earlier 150 is cut to 50.
        state.updateLayout(Orientation.Vertical, new ScrollBounds(0f, 150f, 0f, 450f), 100, 150);
        assertEquals(50f, state.offset.getFloatValue(), 0f);
    }

    @Test
    public void saverRestoresOrientationAndOffset() {
        ScrollPositionState state = laidOut(Orientation.Vertical, new ScrollBounds(0f, 150f, 0f, 250f));
        StateSaver saver = ScrollPositionState.Saver;
        // The first argument to save is passed as null. What save returns is all that restore
        // needs to rebuild the orientation and offset.
        ScrollPositionState restored = (ScrollPositionState) saver.restore.invoke(saver.save.invoke(null, state));
        assertSame(Orientation.Vertical, restored.orientationState.getValue());
        assertEquals(150f, restored.offset.getFloatValue(), 0f);
    }
}
