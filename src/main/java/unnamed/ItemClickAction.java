package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A row's click: in selection mode it selects the item, otherwise it hands the item to the
 * handler. mode tells which of the two lists built it; both act the same.
 */
public record ItemClickAction(ListItem item, ActionHandler handler, MutableValue selectionMode, MutableValue selected, int mode) implements Callback {
    @Override
    public void invoke() {
        if ((Boolean) selectionMode.getValue()) {
            var keys = new HashSet<Object>((Set) selected.getValue());
            keys.add(item.key);
            selected.setValue(keys);
        } else {
            handler.open(item);
        }
    }
}
