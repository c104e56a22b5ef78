/* Stand-in for the UI toolkit's runtime: an animation vector of one component. */
package unnamed;

public final class Vector1D extends AnimationVector {
    public Vector1D(float v1) {
        super(v1);
    }

    @Override
    public AnimationVector newVector() {
        return new Vector1D(0f);
    }
}
