/* Stand-in for the UI toolkit's runtime: the scope a row's content runs in. */
package unnamed;

public final class RowContentScope {
    public static final RowContentScope INSTANCE = new RowContentScope();

    private RowContentScope() {
    }
}
