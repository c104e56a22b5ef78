package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds every key of list to the selection and closes the menu. In mode 0 the list holds the keys,
 * in mode 1 list items whose keys are taken.
 */
public record SelectItemsAction(List list, ObservableState onSelect, SettingsHost host, ObservableState selectedItems, int mode) implements Action {
    @Override
    public void invoke() {
        var selected = new LinkedHashSet<Object>((Set) selectedItems.getValue());
        for (Object entry : list) {
            selected.add(mode == 0 ? entry : ((ListItem) entry).key);
        }
        ((MutableValue) selectedItems).setValue(selected);
        ((MutableValue) onSelect).setValue(false);
    }
}
