/* Stand-in for the UI toolkit's runtime: comparing packed colors. */
package unnamed;

public final class ColorValues {
    /** Read when the colors are first used; marks nothing about a color. */
    public static final int initMarker = 0;

    private ColorValues() {
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }
}
