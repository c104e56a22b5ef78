/* Stand-in for the collection runtime: the shared empty long array. */
package unnamed;

public final class EmptyLongs {
    public static final long[] ARRAY = new long[0];

    private EmptyLongs() {
    }
}
