/*
 * Stand-in for the UI toolkit's runtime: the widest bounds of each vector type, a to d the upper
 * ones (1D, 2D, 3D, 4D), e to h the lower ones. Shared: never written to.
 */
package unnamed;

public final class VectorLimits {
    private static final float MAX = Float.POSITIVE_INFINITY;
    private static final float MIN = Float.NEGATIVE_INFINITY;
    public static final h9 a = new Vector1D(MAX);
    public static final h9 b = new Vector2D(MAX, MAX);
    public static final h9 c = new Vector3D(MAX, MAX, MAX);
    public static final h9 d = new h9(MAX, MAX, MAX, MAX);
    public static final h9 e = new Vector1D(MIN);
    public static final h9 f = new Vector2D(MIN, MIN);
    public static final h9 g = new Vector3D(MIN, MIN, MIN);
    public static final h9 h = new h9(MIN, MIN, MIN, MIN);

    private VectorLimits() {
    }
}
