/*
 * Stand-in for the UI toolkit's runtime: a box's measure policy, which places its children by
 * alignment and may pass its minimum size on to them.
 */
package unnamed;

public final class BoxLayouts implements LayoutPolicy {
    public final Aligner alignment;
    public final boolean propagateMinConstraints;

    private BoxLayouts(Aligner alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public static LayoutPolicy measurePolicy(Aligner alignment, boolean propagateMinConstraints) {
        return new BoxLayouts(alignment, propagateMinConstraints);
    }
}
