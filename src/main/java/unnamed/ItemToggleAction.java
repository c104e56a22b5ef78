package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A row's toggle: flips the item in the selected set. */
public record ItemToggleAction(ListItem item, MutableValue selected, int mode) implements Callback {
    @Override
    public void invoke() {
        var keys = new HashSet<Object>((Set) selected.getValue());
        if (!keys.remove(item.key)) keys.add(item.key);
        selected.setValue(keys);
    }
}
