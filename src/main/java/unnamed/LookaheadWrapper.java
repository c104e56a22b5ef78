/*
 * A lookahead-pass layout delegate for a WrappedNode. It stores the pass's measure result and
 * placement position, reports density, direction and parent data from the wrapped node, and links
 * to the delegates of the outer and inner nodes. updateMeasureResult must run before
 * getMeasureResult, setPosition or placeChildren, which all need a result. Placement goes placeAt,
 * then setPosition, then placeChildren, and each real move is reported to the lookahead pass and
 * the alignment lines.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadWrapper extends LookaheadBase implements MeasureScope {
    public LinkedHashMap alignmentLines;
    public MeasureResult measureResult;
    public final WrappedNode wrapped;
    public long position;
    public final LookaheadAlignmentLines lookaheadAlignmentLines;
    public final IntValueMap measureCache;

    public static final void updateMeasureResult(LookaheadWrapper lookaheadDelegate, MeasureResult result) {
        if (result != null) {
            int width = result.getWidth();
            // Packs width into the high 32 bits and height into the low 32: width 200 and height
            // 100 give (200L << 32) | 100. A null result measures as zero.
            lookaheadDelegate.setMeasuredSize(result.getHeight() & 4294967295L | ((long) width << 32));
        } else {
            lookaheadDelegate.setMeasuredSize(0L);
        }

        // A null result leaves the alignment lines untouched and is simply stored.
        boolean isSameResult = ObjectUtils.areEqual(lookaheadDelegate.measureResult, result) || result == null;

        label:
        if (!isSameResult) {
            Map map = lookaheadDelegate.alignmentLines;
            // Alignment lines count as changed only when the new map differs and the two are not
            // both empty.
            if ((map == null || map.isEmpty()) && result.getAlignmentLineMap().isEmpty() ||
                    ObjectUtils.areEqual(result.getAlignmentLineMap(), lookaheadDelegate.alignmentLines)) {
                break label;
            }
            // Dependants are notified before the stored map is refilled.
            lookaheadDelegate.wrapped.layoutNode.layoutDelegate.lookaheadPass.alignmentState.onChanged();
            LinkedHashMap linkedHashMap = lookaheadDelegate.alignmentLines;
            LinkedHashMap linkedHashMap2;
            if (linkedHashMap == null) {
                linkedHashMap2 = new LinkedHashMap();
                lookaheadDelegate.alignmentLines = linkedHashMap2;
            } else {
                linkedHashMap2 = linkedHashMap;
            }
            // The existing map is reused and refilled rather than replaced.
            linkedHashMap2.clear();
            linkedHashMap2.putAll(result.getAlignmentLineMap());
        }

        lookaheadDelegate.measureResult = result;
    }


    public LookaheadWrapper(WrappedNode wrapped) {
        this.wrapped = wrapped;
        this.position = 0L;
        this.lookaheadAlignmentLines = new LookaheadAlignmentLines(this);
        this.measureCache = new IntValueMap();
    }


    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final TreeNode getNode() {
        return this.wrapped.layoutNode;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        var measureResult = this.measureResult;
        // Precondition: updateMeasureResult has already stored a non-null result.
        if (measureResult == null) throw IndexedNameFormatter.newStateError("LookaheadDelegate has not been measured yet when measureResult is requested.");
        return measureResult;
    }

    @Override
    public final LookaheadBase getParentDelegate() {
        var outer = this.wrapped.outerNode;
        return outer != null ? outer.getLookaheadDelegate() : null;
    }


    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeSelf() {
        this.placeAt(this.position, 0.0f, null);
    }


    public void placeChildren() {
        this.getMeasureResult().placeContent();
    }

    public final void setPosition(long n) {
        // Notification and the alignment refresh happen only on a real move. The measure result is
        // still applied on every call unless shallowPlacing is set.
        if (!Time.isEqual(this.position, n)) {
            this.position = n;
            WrappedNode node = this.wrapped;
            var pass = node.layoutNode.layoutDelegate.lookaheadPass;
            if (pass != null) {
                pass.notifyPositionChanged();
            }
            LookaheadBase.refreshAlignmentLines(node);
        }
        if (!this.shallowPlacing) {
            this.applyMeasureResult(this.getMeasureResult());
        }
    }

    /**
     * Adds positions with Time.plus from this delegate outward, moving through each outer node's
     * delegate until it reaches lookaheadDelegate. When excludeMotionFrame is true, it skips
     * delegates placed in a motion frame. The target must be this delegate or an outer ancestor;
     * otherwise getClass on a null outer node or delegate throws.
     */
    public final long calculateOffsetTo(LookaheadWrapper lookaheadDelegate, boolean excludeMotionFrame) {
        long l = 0L;
        LookaheadWrapper current = this;
        while(!current.equals(lookaheadDelegate)) {
            if(!current.placedInMotionFrame || !excludeMotionFrame) {
                l = Time.plus(l, current.position);
            }
            WrappedNode nodeCurrent = current.wrapped.outerNode;
            nodeCurrent.getClass();
            current = nodeCurrent.getLookaheadDelegate();
            current.getClass();
        }
        return l;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final float getDensity() {
        return this.wrapped.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.wrapped.getFontScale();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.wrapped.layoutNode.layoutDirection;
    }

    @Override
    public final AlignmentLinesOwner getAlignmentLines() {
        return this.lookaheadAlignmentLines;
    }

    @Override
    public final Object getParentData() {
        return this.wrapped.getParentData();
    }

    /**
     * zIndex and layerBlock are not used; children are placed unless this placement only serves
     * alignment.
     */
    @Override
    public final void placeAt(long position, float zIndex, UnaryFunction layerBlock) {
        this.setPosition(position);
        if(!this.placingForAlignment) {
            this.placeChildren();
        }
    }

    @Override
    public final LookaheadBase getChildDelegate() {
        WrappedNode nodeCurrent = this.wrapped.innerNode;
        return nodeCurrent != null ? nodeCurrent.getLookaheadDelegate() : null;
    }
}
