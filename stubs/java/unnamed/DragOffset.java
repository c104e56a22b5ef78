/*
 * Stand-in for the UI toolkit's runtime: a float offset packed in a long, the bits of x in the
 * high 32 and of y in the low 32.
 */
package unnamed;

public final class DragOffset {
    public final long packed;

    public DragOffset(long packed) {
        this.packed = packed;
    }
}
