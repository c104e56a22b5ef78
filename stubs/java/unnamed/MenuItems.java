/* Stand-in for the UI toolkit's runtime: the item of a drop-down menu, with an optional check mark. */
package unnamed;

public final class MenuItems {
    private MenuItems() {
    }

    /** Emits an item node showing label, checked or not, that runs action when clicked. */
    public static void item(String label, boolean checked, int index, Action action, UiComposer composer, int changed) {
        composer.emit(() -> new Item(label, checked, index, action));
    }

    public record Item(String label, boolean checked, int index, Action action) {
        @Override
        public String toString() {
            return (checked ? "[x] " : "") + label;
        }
    }
}
