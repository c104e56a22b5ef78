/* Stand-in for the UI toolkit's runtime: the size change of a transition, aligned by a. */
package unnamed;

public final class wh {
    public final Aligner a;
    /** Maps the full size (a Tick) to the size at the start or end. */
    public final f50 b;

    public wh(Aligner a, f50 b) {
        this.a = a;
        this.b = b;
    }
}
