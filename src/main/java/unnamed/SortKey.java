package unnamed;

/** What the app list is sorted by. */
public enum SortKey {
    INSTALL_TIME,
    ALPHABET
}
