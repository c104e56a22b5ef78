package unnamed;

/** Takes the app a list row was clicked for, outside selection mode. */
public interface ActionHandler {
    void open(ListItem item);
}
