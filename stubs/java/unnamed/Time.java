/*
 * Stand-in for the UI toolkit's runtime: an integer offset packed in a long, x in the high 32 bits
 * and y in the low 32.
 */
package unnamed;

public final class Time {
    public final long packed;

    public Time(long packed) {
        this.packed = packed;
    }

    public static long of(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static int x(long packed) {
        return (int) (packed >> 32);
    }

    public static int y(long packed) {
        return (int) packed;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static long plus(long a, long b) {
        return of(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return of(x(a) - x(b), y(a) - y(b));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Time && ((Time) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "(" + x(packed) + ", " + y(packed) + ")";
    }
}
