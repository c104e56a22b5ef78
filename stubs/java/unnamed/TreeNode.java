/* Stand-in for the UI toolkit's runtime: a node of the layout tree. */
package unnamed;

import java.util.Map;
import java.util.function.Supplier;

public class TreeNode {
    /** Makes the nodes that layouts emit. */
    public static final Supplier<TreeNode> CONSTRUCTOR = TreeNode::new;
    public final Delegate layoutDelegate = new Delegate();
    public Direction layoutDirection = Direction.Ltr;
    /** Set by a composer through UiConstants' setters. */
    public LayoutPolicy measurePolicy;
    public Map locals;
    public int compositeKeyHash;
    public ContentNode modifier;

    public static final class Delegate {
        /** Set while the node takes part in a lookahead pass. */
        public LookaheadPass lookaheadPass;
    }

    public static final class LookaheadPass {
        public final AlignmentLinesOwner alignmentState = new AlignmentLinesOwner();
        public boolean positionChanged;

        public void notifyPositionChanged() {
            positionChanged = true;
        }
    }
}
