/*
 * Checks how a lookahead delegate records a measure result, places itself and sums offsets up a
 * chain of wrapped nodes. The fixture links an inner and an outer node both ways under one tree,
 * and gives each node its own delegate. The shared lookahead pass is where the tests read position
 * and alignment changes. The result under test comes from the inner delegate's layout at 200 by
 * 100, with one baseline line and a callback that counts how often placement runs its children.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;

public class LookaheadWrapperTest {
    private final TreeNode tree = new TreeNode();
    private final TreeNode.LookaheadPass pass = new TreeNode.LookaheadPass();
    private final WrappedNode innerNode = new WrappedNode(tree);
    private final WrappedNode outerNode = new WrappedNode(tree);
    private final LookaheadWrapper inner = new LookaheadWrapper(innerNode) {};
    private final LookaheadWrapper outer = new LookaheadWrapper(outerNode) {};
    private final Map lines = Map.of("baseline", 40);
    private int placements;
    /**
     * Field initializers run in order, so inner exists before this call. The lambda only counts
     * its calls; placeAt is expected to run it once when it applies the result.
     */
    private final MeasureResult result = inner.layout(200, 100, lines, scope -> placements++);

    public LookaheadWrapperTest() {
        // The delegates find the pass through the tree, so it must be set before any update or
        // placement reports a change.
        tree.layoutDelegate.lookaheadPass = pass;
        innerNode.outerNode = outerNode;
        outerNode.innerNode = innerNode;
        innerNode.lookaheadDelegate = inner;
        outerNode.lookaheadDelegate = outer;
    }

    @Test
    public void updateMeasureResultStoresTheSizeAndTheLines() {
        LookaheadWrapper.updateMeasureResult(inner, result);
        assertEquals(200, inner.width);
        assertSame(result, inner.getMeasureResult());
        assertEquals(lines, inner.alignmentLines);
        assertTrue(pass.alignmentState.changed);
    }

    @Test
    public void aNullResultMeasuresZeroAndLeavesTheLinesAlone() {
        LookaheadWrapper.updateMeasureResult(inner, result);
        pass.alignmentState.changed = false;
        // After a real result, a null one drops the width to 0 but leaves the stored lines and the
        // changed flag untouched.
        LookaheadWrapper.updateMeasureResult(inner, null);
        assertEquals(0, inner.width);
        assertEquals(lines, inner.alignmentLines);
        assertFalse(pass.alignmentState.changed);
    }

    @Test(expected = IllegalStateException.class)
    public void theResultIsMissingBeforeMeasuring() {
        inner.getMeasureResult();
    }

    @Test
    public void placeAtMovesAndPlacesTheChildren() {
        LookaheadWrapper.updateMeasureResult(inner, result);
        pass.alignmentState.changed = false;
        // The flag is cleared first, so a true value afterwards can only come from this placement.
        inner.placeAt(Time.of(3, 4), 0f, null);
        assertEquals(Time.of(3, 4), inner.getPosition());
        assertTrue(pass.positionChanged && pass.alignmentState.changed);
        assertSame(result, inner.appliedResult);
        assertEquals(1, placements);
    }

    @Test
    public void onlyARealMoveIsReported() {
        LookaheadWrapper.updateMeasureResult(inner, result);
        pass.alignmentState.changed = false;
        // With both flags set and the position left at its start value of 0, placement reports
        // nothing, leaves the result unapplied and never calls the children callback.
        inner.placingForAlignment = true;
        inner.shallowPlacing = true;
        inner.placeAt(0L, 0f, null);
        assertFalse(pass.positionChanged || pass.alignmentState.changed);
        assertNull(inner.appliedResult);
        assertEquals(0, placements);
    }

    @Test
    public void calculateOffsetToAddsThePositionsOfTheOuterDelegates() {
        WrappedNode rootNode = new WrappedNode(tree);
        LookaheadWrapper root = new LookaheadWrapper(rootNode) {};
        rootNode.lookaheadDelegate = root;
        outerNode.outerNode = rootNode;
        inner.position = Time.of(1, 2);
        outer.position = Time.of(10, 20);
        root.position = Time.of(100, 200);
        // The root's own position is not added: inner (1, 2) plus outer (10, 20) gives (11, 22).
        assertEquals(Time.of(11, 22), inner.calculateOffsetTo(root, false));
        outer.placedInMotionFrame = true;
        // With outer placed in the motion frame and true passed, outer's position drops out and
        // only inner's (1, 2) remains.
        assertEquals(Time.of(1, 2), inner.calculateOffsetTo(root, true));
        assertSame(outer, inner.getParentDelegate());
        assertSame(inner, outer.getChildDelegate());
    }
}
