/*
 * Stand-in for the UI toolkit's runtime: the marker that rememberedValue answers for a slot that
 * holds nothing yet (a and ComposerDefaults.EMPTY are the same object).
 */
package unnamed;

public final class SlotMarkers {
    public static final EmptySlot EMPTY = new EmptySlot();
    public static final EmptySlot a = EMPTY;

    private SlotMarkers() {
    }
}
