package unnamed;

/** What a listed app is doing: running, or waiting to be stopped so a new config applies. */
public enum ItemStatus {
    RUNNING,
    PENDING_STOP
}
