/*
 * Stand-in for the UI toolkit's runtime: the widest bounds of each vector type, upper and lower, for
 * 1 to 4 components. Shared: never written to.
 */
package unnamed;

public final class VectorLimits {
    private static final float HIGHEST = Float.POSITIVE_INFINITY;
    private static final float LOWEST = Float.NEGATIVE_INFINITY;
    public static final AnimationVector MAX_1D = new Vector1D(HIGHEST);
    public static final AnimationVector MAX_2D = new Vector2D(HIGHEST, HIGHEST);
    public static final AnimationVector MAX_3D = new Vector3D(HIGHEST, HIGHEST, HIGHEST);
    public static final AnimationVector MAX_4D = new AnimationVector(HIGHEST, HIGHEST, HIGHEST, HIGHEST);
    public static final AnimationVector MIN_1D = new Vector1D(LOWEST);
    public static final AnimationVector MIN_2D = new Vector2D(LOWEST, LOWEST);
    public static final AnimationVector MIN_3D = new Vector3D(LOWEST, LOWEST, LOWEST);
    public static final AnimationVector MIN_4D = new AnimationVector(LOWEST, LOWEST, LOWEST, LOWEST);

    private VectorLimits() {
    }
}
