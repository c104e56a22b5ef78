/* Stand-in for the UI toolkit's runtime: the empty slot marker under the composer's own name. */
package unnamed;

public final class ComposerDefaults {
    public static final IntToken EMPTY = SlotMarkers.EMPTY;

    private ComposerDefaults() {
    }
}
