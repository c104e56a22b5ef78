package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValueResolverTest {
    private static final long FULL = Time.of(100, 50);
    private static final Aligner START = (size, space, direction) -> 0L;
    private static final Aligner END = (size, space, direction) -> Time.minus(space, size);

    private static final TimelineData.Transition NONE = new TimelineData.Transition(null, null);

    private static TimelineData.Transition transition(int slide, int height, Aligner alignment) {
        return new TimelineData.Transition(new Slide(size -> new Time(Time.of(slide, 0))),
                new ChangeSize(alignment, size -> new Tick(Time.of(100, height))));
    }

    private static long resolve(TimelineData node, int kind, EnterExitState phase) {
        Object value = new ValueResolver(node, FULL, kind).invoke(phase);
        return value instanceof Tick ? ((Tick) value).packed : ((Time) value).packed;
    }

    private final TimelineData node = new TimelineData(transition(-30, 10, START), transition(40, 20, END));

    @Test
    public void kindZeroMapsTheSizeThroughTheEnterOrExitMapper() {
        assertEquals(Time.of(100, 10), resolve(node, 0, EnterExitState.PreEnter));
        assertEquals(FULL, resolve(node, 0, EnterExitState.Visible));
        assertEquals(Time.of(100, 20), resolve(node, 0, EnterExitState.PostExit));
    }

    @Test
    public void aMissingMapperKeepsTheSize() {
        assertEquals(FULL, resolve(new TimelineData(NONE, NONE), 0, EnterExitState.PostExit));
    }

    @Test
    public void kindOneGivesTheSlideOffsetPerPhase() {
        assertEquals(Time.of(-30, 0), resolve(node, 1, EnterExitState.PreEnter));
        assertEquals(0L, resolve(node, 1, EnterExitState.Visible));
        assertEquals(Time.of(40, 0), resolve(node, 1, EnterExitState.PostExit));
        TimelineData noExitSlide = new TimelineData(node.enter, NONE);
        noExitSlide.kept.offset = Time.of(7, 8);
        assertEquals(Time.of(7, 8), resolve(noExitSlide, 1, EnterExitState.PostExit));
    }

    @Test
    public void kindTwoGivesTheAlignmentDifferenceOnExit() {
        node.aligner = END;
        // START minus END, of 100 x 50 in 100 x 20.
        assertEquals(Time.of(0, 30), resolve(node, 2, EnterExitState.PostExit));
        assertEquals(0L, resolve(node, 2, EnterExitState.PreEnter));
        node.aligner = START;
        assertEquals(0L, resolve(node, 2, EnterExitState.PostExit));
    }

    @Test(expected = IllegalStateException.class)
    public void anOrdinalPastTwoFails() {
        resolve(node, 1, new EnterExitState(3));
    }

    @Test
    public void longHalfMapperMapsTheLowHalfAndKeepsTheHighHalf() {
        UnaryFunction plusOne = value -> (Integer) value + 1;
        assertEquals(new Tick(0x5_00000008L), new LongHalfMapper(plusOne, 0).apply(new Tick(0x5_00000007L)));
    }
}
