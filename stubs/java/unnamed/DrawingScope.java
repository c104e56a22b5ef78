/*
 * Stand-in for the UI toolkit's runtime: a canvas of a given size that records what is drawn on
 * it. A set bit of mask leaves the argument in that place (from 1, after the color) at its default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DrawingScope {
    public final float width;
    public final float height;
    public final List<String> drawn = new ArrayList<>();

    public DrawingScope(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A filled rectangle from topLeft (packed like Time) to the bottom right corner. */
    public static void drawRect(DrawingScope scope, long color, long topLeft, float alpha, int mask) {
        if ((mask & 2) != 0) topLeft = 0L;
        if ((mask & 4) != 0) alpha = 1.0f;
        scope.drawn.add("rect #" + Long.toHexString(color) + " at " + Time.x(topLeft) + "," + Time.y(topLeft)
                + " to " + scope.width + "," + scope.height + " alpha " + alpha);
    }

    /** A filled circle, by default as large as fits, in the middle. */
    public static void drawCircle(DrawingScope scope, long color, float radius, long center, Object style, int mask) {
        if ((mask & 2) != 0) radius = Math.min(scope.width, scope.height) / 2;
        String at = (mask & 4) != 0 ? scope.width / 2 + "," + scope.height / 2 : Time.x(center) + "," + Time.y(center);
        scope.drawn.add("circle #" + Long.toHexString(color) + " at " + at + " radius " + radius);
    }
}
