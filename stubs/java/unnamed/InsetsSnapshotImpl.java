/*
 * Stand-in for the UI toolkit's runtime: the insets of a window by type, one type per bit from 1
 * up to 512.
 */
package unnamed;

public final class InsetsSnapshotImpl {
    final ComposeInsets[] byType;

    public InsetsSnapshotImpl(ComposeInsets[] byType) {
        this.byType = byType;
    }

    /** The insets of the types in typeMask, side by side the largest of them. */
    public ComposeInsets getInsets(int typeMask) {
        ComposeInsets result = ComposeInsets.ZERO;
        for (int index = 0; index < byType.length; index++) {
            if ((typeMask & (1 << index)) != 0) {
                result = ComposeInsets.max(result, byType[index]);
            }
        }
        return result;
    }
}
