package unnamed;

/**
 * A filter or sort menu item: mode 0 toggles install-only, 1 and 2 pick the sort key, 3 and 4 the
 * direction. A changed choice goes into state and the store's preferences, and the host sorts
 * again.
 */
public record SortOptionAction(PrefsSyncStore store, ObservableState state, SettingsHost host, int mode) implements Action {
    @Override
    public void invoke() {
        var edit = store.prefs.edit();
        Object value;
        if (mode == 0) {
            value = !(Boolean) state.getValue();
            edit.putBoolean("install_only", (Boolean) value);
        } else if (mode <= 2) {
            value = mode == 1 ? SortKey.INSTALL_TIME : SortKey.ALPHABET;
            edit.putString("sort_key", value.toString());
        } else {
            value = mode == 3 ? SortDirection.ASC : SortDirection.DESC;
            edit.putString("sort_direction", value.toString());
        }
        if (value.equals(state.getValue())) return;
        ((MutableValue) state).setValue(value);
        edit.apply();
        host.resort();
    }
}
