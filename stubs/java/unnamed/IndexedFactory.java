/* Stand-in for the UI toolkit's runtime: a factory lambda that captures nothing, by kind. */
package unnamed;

public final class IndexedFactory {
    public final int kind;

    // The second argument only tells this constructor apart from others.
    public IndexedFactory(int kind, byte unused) {
        this.kind = kind;
    }
}
