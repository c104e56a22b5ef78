package unnamed;

/** Holds the current display settings that every list row is drawn with. */
public interface SettingsHolder {
    Object current();
}
