/* Stand-in for the UI toolkit's runtime: the state mutation policies. */
package unnamed;

public final class StatePolicies {
    /** Values that are equal are the same value. */
    public static final MutationPolicy DEFAULT = ObjectUtils::areEqual;
    /** Only the same object is the same value. */
    public static final MutationPolicy IDENTITY = (a, b) -> a == b;

    private StatePolicies() {
    }
}
