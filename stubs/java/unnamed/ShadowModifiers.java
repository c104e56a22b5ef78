/* Stand-in for the UI toolkit's runtime: the shadow modifier. */
package unnamed;

public final class ShadowModifiers {
    private ShadowModifiers() {
    }

    /** A shadow of radius in shape, clipped to it when clip is set; the mask is not used. */
    public static ContentNode shadow(ContentNode modifier, float offset, float radius, LayoutDirectionInfo shape, boolean clip, int defaultsMask) {
        return modifier.then(new NamedModifier("shadow", offset, radius, shape, clip));
    }
}
