/* Stand-in for the UI toolkit's line break values: the name of an int code. */
package unnamed;

public final class LineBreakFormat {
    private LineBreakFormat() {
    }

    public static String describe(int value) {
        return TextAlignFormat.describe(value, "Simple", "Heading", "Paragraph");
    }
}
