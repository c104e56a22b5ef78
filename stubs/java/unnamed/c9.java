/*
 * Stand-in for the UI toolkit's runtime: the state of one animation: f the value state, g the
 * velocity vector, h the last frame time in nanoseconds (Long.MIN_VALUE before the first frame).
 */
package unnamed;

public final class c9 {
    public final iy0 f;
    public final h9 g;
    public long h = Long.MIN_VALUE;

    /** A null velocity starts at zero; the mask is the defaults mask of the remaining arguments. */
    public c9(ss1 converter, Object value, h9 velocity, int defaultsMask) {
        this.f = StateFactory.I(value);
        this.g = velocity != null ? velocity : ((h9) converter.a.h(value)).newVector();
    }
}
