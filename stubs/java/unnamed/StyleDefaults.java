/* Stand-in for the UI toolkit's runtime: the default arrangement. */
package unnamed;

public final class StyleDefaults {
    /** Children packed at the start of the row. */
    public static final HorizontalArrangement START = new HorizontalArrangement() {
    };

    private StyleDefaults() {
    }
}
