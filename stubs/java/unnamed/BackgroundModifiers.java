/* Stand-in for the UI toolkit's runtime: the background modifier. */
package unnamed;

public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    /** A background of the packed color in shape. */
    public static ContentNode background(ContentNode modifier, long color, LayoutDirectionInfo shape) {
        return modifier.then(new NamedModifier("background", color, shape));
    }
}
