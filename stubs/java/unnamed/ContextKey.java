/* Stand-in for the coroutine runtime: the key of a context element, compared by identity. */
package unnamed;

public final class ContextKey {
}
