package unnamed;

import android.content.Context;

/** A row's menu button: menuItem becomes the item whose menu is open. */
public record ItemMenuAction(ScopeHandle scope, ListItem item, Context context, DataSource source, ScreenModel model, MutableValue menuItem, MutableValue menuState, FlowHolder flow, int mode) implements Callback {
    @Override
    public void invoke() {
        menuItem.setValue(item);
    }
}
