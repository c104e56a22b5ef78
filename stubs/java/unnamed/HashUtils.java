/*
 * Stand-in for the collection runtime: slot counts of the open-addressing maps. A slot count is
 * always 2^n - 1 so that it also serves as the index mask, and 7/8 of the slots may be filled.
 */
package unnamed;

public final class HashUtils {
    /** The control words of a table with no slots: the end marker, then empty bytes. */
    public static final long[] EMPTY_CONTROL = {0x80808080808080ffL, -1L};

    private HashUtils() {
    }

    /** A slot count whose growth covers entries once normalizeCapacity rounds it up. */
    public static int tableSizeFor(int entries) {
        return entries == 7 ? 8 : entries + (entries - 1) / 7;
    }

    /** Rounds a positive count up to the next 2^n - 1; 0 stays 0. */
    public static int normalizeCapacity(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    /** How many entries capacity slots take before the table must grow. */
    public static int capacityToGrowth(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    /** The slot count after capacity: 7 from an empty table, else doubled. */
    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
