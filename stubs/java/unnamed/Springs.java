/* Stand-in for the UI toolkit's runtime: makes spring specs. */
package unnamed;

public final class Springs {
    private Springs() {
    }

    public static SpringSpec spring(float dampingRatio, float stiffness) {
        return new SpringSpec(dampingRatio, stiffness);
    }
}
