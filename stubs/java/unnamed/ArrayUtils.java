/* Stand-in for the collection runtime: array fills and the last index of a control array. */
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void fill(long[] array, long value) {
        Arrays.fill(array, value);
    }

    /** Sets array[from] up to, not including, array[to]. */
    public static void fillRange(int from, int to, Object value, Object[] array) {
        Arrays.fill(array, from, to, value);
    }

    /** The index of the last word, which holds the trailing copy of word 0. */
    public static int groupCount(long[] control) {
        return control.length - 1;
    }
}
