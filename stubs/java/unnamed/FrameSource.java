/*
 * Stand-in for the UI toolkit's runtime: the frame clock that animations step. Each nextFrame moves
 * it one 60 Hz frame on and gives that frame's time in nanoseconds.
 */
package unnamed;

public final class FrameSource {
    public static final long FRAME_NANOS = 16666667L;
    private static long time;

    private FrameSource() {
    }

    public static synchronized long nextFrame() {
        return time += FRAME_NANOS;
    }
}
