/* Stand-in for the UI toolkit's runtime: makes states. */
package unnamed;

public class StateFactory {
    /** A new mutable state holding value, compared by equality. */
    public static iy0 I(Object value) {
        return new MutableState(value, StatePolicies.DEFAULT);
    }
}
