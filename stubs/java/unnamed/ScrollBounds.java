/* Stand-in for the UI toolkit's runtime: a rectangle by its four edges. */
package unnamed;

public final class ScrollBounds {
    public static final ScrollBounds EMPTY = new ScrollBounds(0f, 0f, 0f, 0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ScrollBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
