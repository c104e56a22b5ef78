/* Stand-in for the UI toolkit's runtime: an animation vector of two components. */
package unnamed;

public final class Vector2D extends AnimationVector {
    public Vector2D(float v1, float v2) {
        super(v1, v2);
    }

    @Override
    public AnimationVector newVector() {
        return new Vector2D(0f, 0f);
    }
}
