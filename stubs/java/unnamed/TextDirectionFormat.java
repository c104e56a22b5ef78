/* Stand-in for the UI toolkit's text direction values: the name of an int code. */
package unnamed;

public final class TextDirectionFormat {
    private TextDirectionFormat() {
    }

    public static String describe(int value) {
        return TextAlignFormat.describe(value, "Ltr", "Rtl", "Content", "ContentOrLtr", "ContentOrRtl");
    }
}
