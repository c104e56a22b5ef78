/* Stand-in for the UI toolkit's runtime: string resources read through the composer's Context. */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String get(int id, UiComposer composer) {
        return composer.context.getString(id);
    }

    public static String format(int id, Object[] args, UiComposer composer) {
        return composer.context.getString(id, args);
    }
}
