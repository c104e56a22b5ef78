/* Stand-in for the UI toolkit's runtime: the scope in which a layout places its children. */
package unnamed;

public class PlacementScope {
    /** Whether the children are placed in a motion frame of reference. */
    public boolean motionFrame;

    public static void prepare(PlacementScope scope, MeasuredContent placeable) {
        placeable.placedInMotionFrame = scope.motionFrame;
    }

    public static void place(PlacementScope scope, MeasuredContent placeable, int x, int y) {
        prepare(scope, placeable);
        placeable.placeAt(Time.plus(Time.of(x, y), placeable.offsetCorrection), 0.0f, null);
    }
}
