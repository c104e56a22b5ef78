/*
 * Stand-in for the UI toolkit's runtime: the error helpers. Each one throws; callers that go on
 * after the call only do so to satisfy the compiler.
 */
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    /** A broken argument or requirement. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A state the code can't be in. */
    public static void fail() {
        throw new IllegalStateException("unreachable");
    }

    /** A broken state. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An index out of range. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
