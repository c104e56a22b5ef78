/*
 * Stand-in for the UI toolkit's runtime: the node of an enter and exit transition, with the
 * enter and exit transitions, the offset a finished exit keeps, the tracker of its offset and the
 * current alignment.
 */
package unnamed;

public class TimelineData {
    public final Transition enter;
    public final Transition exit;
    public final Kept kept = new Kept();
    public final OffsetTracker offsetTracker = new OffsetTracker();
    public Aligner aligner;

    public TimelineData(Transition enter, Transition exit) {
        this.enter = enter;
        this.exit = exit;
    }

    /** The alignment of the size change, the enter's before the exit's. */
    public Aligner sizeChangeAlignment() {
        ChangeSize change = enter.data.changeSize != null ? enter.data.changeSize : exit.data.changeSize;
        return change != null ? change.alignment : null;
    }

    public static final class Transition {
        public final Data data;

        public Transition(Slide slide, ChangeSize sizeChange) {
            this.data = new Data(slide, sizeChange);
        }
    }

    public static final class Data {
        public final Slide slide;
        public final ChangeSize changeSize;

        Data(Slide slide, ChangeSize changeSize) {
            this.slide = slide;
            this.changeSize = changeSize;
        }
    }

    public static final class Kept {
        public long offset;
    }
}
