/* Stand-in for the UI toolkit's runtime: the launched body that scrolls a node by dx, dy. */
package unnamed;

public final class ScrollTask implements LambdaFunction {
    public final ScrollableNode node;
    public final float dx;
    public final float dy;

    // The last argument, the completion, is not used: the body never suspends.
    public ScrollTask(ScrollableNode node, float dx, float dy, ResumeHandle completion) {
        this.node = node;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        node.scrollBy(dx, dy);
        return UnitValue.INSTANCE;
    }
}
