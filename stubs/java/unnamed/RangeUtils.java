/* Stand-in for the UI toolkit's runtime: clamping a value into a range. */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        // With value 0.0 and maximum -0.0, Math.min gives -0.0 here, while Kotlin's coerceIn
        // returns the value, 0.0.
        return value < min ? min : Math.min(value, max);
    }
}
