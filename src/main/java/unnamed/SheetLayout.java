package unnamed;

/** The bottom sheet that the config sheet's content is laid out in. */
public final class SheetLayout {
    private SheetLayout() {
    }

    /**
     * Emits the sheet node and composes content inside it. The ints are change and default flags;
     * the null arguments stand for options left at their defaults.
     */
    public static void render(int changed, int defaults, Object shape, Object color, Object scrim, LambdaFunction content, UiComposer composer, SheetController controller, ContentNode modifier, Object dragHandle, Insets insets, boolean fullHeight) {
        composer.startNode();
        composer.createNode(() -> new Sheet(controller, modifier, insets, content));
        content.invoke(composer, 0);
        composer.endGroup(true);
    }

    public record Sheet(SheetController controller, ContentNode modifier, Insets insets, LambdaFunction content) {
    }
}
