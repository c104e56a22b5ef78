/* Stand-in for the UI toolkit's runtime: decides whether a new state value counts as a change. */
package unnamed;

public interface MutationPolicy {
    boolean equivalent(Object a, Object b);
}
