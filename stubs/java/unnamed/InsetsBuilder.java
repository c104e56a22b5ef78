/*
 * Stand-in for the UI toolkit's runtime: builds window insets, starting from a copy of the given
 * ones. Its InsetsBuilderApi forms are the ones picked on newer SDK levels.
 */
package unnamed;

public class InsetsBuilder {
    private final ComposeInsets[] byType;

    public InsetsBuilder(InsetsSnapshot source) {
        this.byType = source.impl.byType.clone();
    }

    /** Sets the insets of every type in typeMask. */
    public void setInsets(int typeMask, ComposeInsets insets) {
        for (int index = 0; index < byType.length; index++) {
            if ((typeMask & (1 << index)) != 0) {
                byType[index] = insets;
            }
        }
    }

    public InsetsSnapshot build() {
        return new InsetsSnapshot(new InsetsSnapshotImpl(byType.clone()));
    }
}
