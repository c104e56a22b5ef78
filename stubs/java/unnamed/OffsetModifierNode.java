/* Stand-in for the UI toolkit's runtime: a node that moves its content by a packed offset. */
package unnamed;

public final class OffsetModifierNode extends OffsetNode {
    public final long offset;

    public OffsetModifierNode(Density density, long offset) {
        super(density);
        this.offset = offset;
    }
}
