package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    /** The text followed by the number. */
    public static String concat(int number, String text) {
        return text + number;
    }
}
