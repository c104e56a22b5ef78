/*
 * Stand-in for the UI toolkit's runtime: an integer size packed in a long, width in the high 32
 * bits and height in the low 32.
 */
package unnamed;

public final class Tick {
    public final long packed;

    public Tick(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tick && ((Tick) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return (packed >> 32) + " x " + (int) packed;
    }
}
