/* Stand-in for the UI toolkit's runtime: shows a text label as it is. */
package unnamed;

public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(TextLabel label, UiComposer composer, int changed) {
        TextViews.label(label.text, label.modifier, label.color, composer, changed);
    }
}
