/* Stand-in for the UI toolkit's runtime: the slide of a transition. */
package unnamed;

public final class Slide {
    /** Maps the full size (a Tick) to the offset (a Time) at the start or end. */
    public final Function1 slideOffset;

    public Slide(Function1 slideOffset) {
        this.slideOffset = slideOffset;
    }
}
