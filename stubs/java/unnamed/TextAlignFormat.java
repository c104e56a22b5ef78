/* Stand-in for the UI toolkit's text alignment values: the name of an int code. */
package unnamed;

public final class TextAlignFormat {
    private TextAlignFormat() {
    }

    public static String describe(int value) {
        return describe(value, "Left", "Right", "Center", "Justify", "Start", "End");
    }

    /** The name of code value among codes 1, 2, 3...; Integer.MIN_VALUE is unspecified. */
    static String describe(int value, String... names) {
        if (value == Integer.MIN_VALUE) {
            return "Unspecified";
        }
        return value >= 1 && value <= names.length ? names[value - 1] : "Invalid";
    }
}
