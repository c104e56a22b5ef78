/* Stand-in for the UI toolkit's runtime: the window insets a view is given. */
package unnamed;

public final class InsetsSnapshot {
    public final InsetsSnapshotImpl impl;

    public InsetsSnapshot(InsetsSnapshotImpl impl) {
        this.impl = impl;
    }
}
