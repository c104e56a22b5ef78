/* Stand-in for the UI toolkit's runtime: conversions between platform and toolkit values. */
package unnamed;

import android.graphics.RectF;

public final class UiHelpers {
    private UiHelpers() {
    }

    /** The toolkit rectangle with the edges of rect. */
    public static ScrollBounds toRect(RectF rect) {
        return new ScrollBounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
