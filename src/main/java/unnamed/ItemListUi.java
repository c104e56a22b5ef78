/*
 * Helpers the app list draws its rows with: a count per configured app derived from the screen
 * model's masks, and an emitter that packs a row's arguments into a Row record for the composer.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The app list's rows. */
public final class ItemListUi {
    private ItemListUi() {
    }

    /** How many permission groups each configured app has nulled. */
    public static Map<String, Integer> countsByKey(ScreenModel model) {
        var counts = new HashMap<String, Integer>();
        ((Map<String, Integer>) model.configs.getValue()).forEach((key, mask) -> counts.put(key, Integer.bitCount(mask)));
        return counts;
    }

    /** Emits the row of item. */
    public static void itemRow(ListItem item, ContentNode modifier, int count, long timestamp, ItemStatus status, boolean busy, boolean selectionMode, boolean selected, Callback onClick, Callback onToggle, Callback onMenu, Callback onMove, Object settings, UiComposer composer, int changed) {
        // Of the item only its key reaches the Row; the timestamp comes in separately, and changed
        // is not passed on.
        composer.emit(() -> new Row(item.key, modifier, count, timestamp, status, busy, selectionMode, selected, onClick, onToggle, onMenu, onMove, settings));
    }

    public record Row(String key, ContentNode modifier, int count, long timestamp, ItemStatus status, boolean busy, boolean selectionMode, boolean selected, Callback onClick, Callback onToggle, Callback onMenu, Callback onMove, Object settings) {
    }
}
