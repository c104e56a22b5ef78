/* Stand-in for the UI toolkit's hyphens values: the name of an int code. */
package unnamed;

public final class HyphensFormat {
    private HyphensFormat() {
    }

    public static String describe(int value) {
        return TextAlignFormat.describe(value, "None", "Auto");
    }
}
