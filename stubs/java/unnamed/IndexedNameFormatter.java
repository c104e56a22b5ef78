/*
 * Stand-in for the UI toolkit's runtime: the string and hash helpers that compiled code calls
 * for message building and hashCode folding.
 */
package unnamed;

public final class IndexedNameFormatter {
    private IndexedNameFormatter() {
    }

    /** Adds the value's hash to acc and multiplies by multiplier, one step of a 31-fold. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String format(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static IllegalStateException newStateError(String message) {
        return new IllegalStateException(message);
    }
}
