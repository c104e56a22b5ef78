/* Stand-in for the UI toolkit's runtime: a modifier node that moves its content. */
package unnamed;

public abstract class OffsetNode extends ModifierNodeBase {
    public final Density density;

    protected OffsetNode(Density density) {
        this.density = density;
    }
}
