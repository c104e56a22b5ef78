/* Stand-in for the UI toolkit's runtime: the alignment lines of a lookahead delegate. */
package unnamed;

public final class LookaheadAlignmentLines extends AlignmentLinesOwner {
    public final LookaheadWrapper owner;

    public LookaheadAlignmentLines(LookaheadWrapper owner) {
        this.owner = owner;
    }
}
