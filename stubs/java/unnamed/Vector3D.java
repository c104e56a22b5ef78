/* Stand-in for the UI toolkit's runtime: an animation vector of three components. */
package unnamed;

public final class Vector3D extends AnimationVector {
    public Vector3D(float v1, float v2, float v3) {
        super(v1, v2, v3);
    }

    @Override
    public AnimationVector newVector() {
        return new Vector3D(0f, 0f, 0f);
    }
}
