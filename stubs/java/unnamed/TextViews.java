/* Stand-in for the UI toolkit's runtime: the text views. */
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    /** Emits a TextLabel node for text; the change flags are not used. */
    public static void label(String text, ContentNode modifier, long color, UiComposer composer, int changed) {
        composer.emit(() -> new TextLabel(text, color, modifier));
    }
}
