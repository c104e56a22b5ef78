/* Stand-in for the UI toolkit's runtime: small shared helpers. */
package unnamed;

public final class Utils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Writes a boolean flag state. */
    public static void setBusy(MutableValue state, boolean busy) {
        state.setValue(busy);
    }

    private Utils() {
    }
}
