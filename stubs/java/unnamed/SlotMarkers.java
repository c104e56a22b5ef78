/*
 * Stand-in for the UI toolkit's runtime: the marker that rememberedValue answers for a slot that
 * holds nothing yet (ComposerDefaults.EMPTY is the same object).
 */
package unnamed;

public final class SlotMarkers {
    public static final EmptySlot EMPTY = new EmptySlot();

    private SlotMarkers() {
    }
}
