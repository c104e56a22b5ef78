/* Stand-in for the UI toolkit's runtime: a scope's entry, the value that is active inside it. */
package unnamed;

public final class ScopeEntry {
    public final Object value;

    public ScopeEntry(Object value) {
        this.value = value;
    }
}
