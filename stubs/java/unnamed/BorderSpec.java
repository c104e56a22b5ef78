/* Stand-in for the UI toolkit's runtime: a row's measure policy, from its arrangement and alignment. */
package unnamed;

public final class BorderSpec implements LayoutPolicy {
    public final HorizontalArrangement arrangement;
    public final VerticalAlignment alignment;

    public BorderSpec(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
