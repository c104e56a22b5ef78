package unnamed;

/** The screen that shows the app list; it sorts the list again when a sort or filter choice changes. */
public interface SettingsHost {
    void resort();
}
