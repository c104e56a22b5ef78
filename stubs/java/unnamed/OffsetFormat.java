/*
 * Stand-in for the UI toolkit's geometry: the text of an offset packed in a long, x in the high
 * 32 bits and y in the low, both as float bits.
 */
package unnamed;

public final class OffsetFormat {
    private OffsetFormat() {
    }

    public static String format(long packed) {
        float x = Float.intBitsToFloat((int) (packed >>> 32));
        float y = Float.intBitsToFloat((int) packed);
        // Both halves NaN is the unspecified offset.
        return Float.isNaN(x) && Float.isNaN(y) ? "Offset.Unspecified" : "Offset(" + x + ", " + y + ")";
    }
}
