package unnamed;

/** One app of the list: its package name and when it was installed. */
public final class ListItem {
    public final String key;
    public final long timestamp;

    public ListItem(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
