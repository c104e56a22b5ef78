/*
 * Stand-in for the UI toolkit's runtime: one layer of a layout node, between its outer and inner
 * layers, with its lookahead delegate.
 */
package unnamed;

public class WrappedNode implements Density {
    public final TreeNode layoutNode;
    public WrappedNode outerNode;
    public WrappedNode innerNode;
    public LookaheadWrapper lookaheadDelegate;
    public float density = 1.0f;
    public float fontScale = 1.0f;
    public Object parentData;

    public WrappedNode(TreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public LookaheadWrapper getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    public Object getParentData() {
        return parentData;
    }
}
