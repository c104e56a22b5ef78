/* Stand-in for the UI toolkit's runtime: the size change of a transition, aligned by alignment. */
package unnamed;

public final class ChangeSize {
    public final Aligner alignment;
    /** Maps the full size (a Tick) to the size at the start or end. */
    public final Function1 size;

    public ChangeSize(Aligner alignment, Function1 size) {
        this.alignment = alignment;
        this.size = size;
    }
}
