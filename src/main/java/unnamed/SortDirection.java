package unnamed;

/** The direction of the app list's order. */
public enum SortDirection {
    ASC,
    DESC
}
