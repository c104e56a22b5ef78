/*
 * Stand-in for the UI toolkit's runtime: layout constraints packed in a long, 16 bits each for
 * minWidth, maxWidth, minHeight and maxHeight from the low end; 0xffff stands for no maximum.
 */
package unnamed;

public final class PackedConstraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    private PackedConstraints() {
    }

    public static long build(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    private static long pack(int value) {
        return value == INFINITY ? 0xffffL : value & 0xffffL;
    }

    private static int unpack(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & 0xffff;
        return value == 0xffff ? INFINITY : value;
    }

    public static int minWidth(long constraints) {
        return unpack(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return unpack(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return unpack(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return unpack(constraints, 48);
    }
}
