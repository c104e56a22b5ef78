/*
 * Stand-in for the UI toolkit's runtime: the node of an enter and exit transition, with the
 * enter (w) and exit (x) transitions, the offset a finished exit keeps (y), the tracker of its
 * offset and the current alignment.
 */
package unnamed;

public class TimelineData {
    public final Transition w;
    public final Transition x;
    public final Kept y = new Kept();
    public final OffsetTracker offsetTracker = new OffsetTracker();
    public Aligner aligner;

    public TimelineData(Transition enter, Transition exit) {
        this.w = enter;
        this.x = exit;
    }

    /** The alignment of the size change, the enter's before the exit's. */
    public Aligner N0() {
        wh change = w.a.c != null ? w.a.c : x.a.c;
        return change != null ? change.a : null;
    }

    public static final class Transition {
        public final Data a;

        public Transition(lh1 slide, wh sizeChange) {
            this.a = new Data(slide, sizeChange);
        }
    }

    public static final class Data {
        public final lh1 b;
        public final wh c;

        Data(lh1 b, wh c) {
            this.b = b;
            this.c = c;
        }
    }

    public static final class Kept {
        public long i;
    }
}
