/*
 * Stand-in for the UI toolkit's runtime: the base of a layout delegate in the lookahead pass, a
 * measured content with a position and a measure result.
 */
package unnamed;

public abstract class LookaheadBase extends MeasuredContent {
    /** Placing only this delegate, not the measure result. */
    public boolean shallowPlacing;
    /** Placing only to read the alignment lines, not the children. */
    public boolean placingForAlignment;
    /** The last measure result applied on placement. */
    public MeasureResult appliedResult;

    public abstract boolean hasMeasureResult();

    public abstract TreeNode getNode();

    public abstract MeasureResult getMeasureResult();

    public abstract LookaheadBase getParentDelegate();

    public abstract LookaheadBase getChildDelegate();

    public abstract long getPosition();

    public abstract void placeSelf();

    public abstract AlignmentLinesOwner getAlignmentLines();

    public abstract Object getParentData();

    public void applyMeasureResult(MeasureResult result) {
        this.appliedResult = result;
    }

    /** A node moved: the alignment lines of its lookahead pass are out of date. */
    public static void refreshAlignmentLines(WrappedNode node) {
        TreeNode.LookaheadPass pass = node.layoutNode.layoutDelegate.lookaheadPass;
        if (pass != null) {
            pass.alignmentState.onChanged();
        }
    }
}
