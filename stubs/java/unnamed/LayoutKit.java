/* Stand-in for the UI toolkit's runtime: padding modifiers and the divider line. */
package unnamed;

public final class LayoutKit {
    private LayoutKit() {
    }

    /** The int arguments give which values the caller left at their default; those are 0. */
    public static ContentNode padding(ContentNode modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new Insets(start, top, end, bottom));
    }

    public static ContentNode horizontalPadding(ContentNode modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new Insets(horizontal, vertical, horizontal, vertical));
    }

    /** Emits a divider node drawn with modifier. */
    public static void divider(ContentNode modifier, UiComposer composer, int changed, int defaults) {
        composer.emit(() -> new Divider(modifier));
    }

    public record Divider(ContentNode modifier) {
    }
}
