/* Stand-in for the UI toolkit's runtime: the slide of a transition. */
package unnamed;

public final class lh1 {
    /** Maps the full size (a Tick) to the offset (a Time) at the start or end. */
    public final f50 a;

    public lh1(f50 a) {
        this.a = a;
    }
}
