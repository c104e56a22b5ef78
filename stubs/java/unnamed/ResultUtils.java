/* Stand-in for the runtime: reads a result that is either a value or a Failure. */
package unnamed;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** The Throwable of a Failure, null for any other value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
