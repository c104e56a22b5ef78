/* Stand-in for the UI toolkit's text runtime: a codec, built on the factory of its defaults. */
package unnamed;

public final class Codec {
    public final IndexedFactory factory;

    public Codec(IndexedFactory factory) {
        this.factory = factory;
    }
}
