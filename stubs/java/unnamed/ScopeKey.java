/* Stand-in for the UI toolkit's runtime: the key of a scope, compared by identity. */
package unnamed;

public final class ScopeKey {
}
