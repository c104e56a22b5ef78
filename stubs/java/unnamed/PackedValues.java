/* Stand-in for the UI toolkit's runtime: two ints packed in a long; DEFAULT packs two zeros. */
package unnamed;

public final class PackedValues {
    public static final long DEFAULT = 0L;

    private PackedValues() {
    }
}
