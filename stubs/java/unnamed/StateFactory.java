/* Stand-in for the UI toolkit's runtime: makes states. */
package unnamed;

public class StateFactory {
    /** A new mutable state holding value, compared by equality. */
    public static MutableValue mutableStateOf(Object value) {
        return new MutableState(value, StatePolicies.DEFAULT);
    }

    /** Rethrows, as it is, what a Failure result holds; any other result passes. */
    public static void checkResult(Object result) {
        if (result instanceof Failure) StateFactory.<RuntimeException>rethrow(((Failure) result).exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
