/*
 * Checks layout and drawing blocks. ModifierAction applies a state's value to a layer, canvas or
 * density scope by kind, and ScopeAction and PositionBlock place a MeasuredContent.
 * OrientedMeasurePolicy measures a child under relaxed constraints and places it through a
 * placement function. Positions and sizes are packed pairs built with Time.of and read with Time.x
 * and Time.y.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class LayoutBlocksTest {
    private static MeasuredContent content(int width, int height) {
        MeasuredContent content = new MeasuredContent();
        content.setMeasuredSize(Time.of(width, height));
        return content;
    }

    @Test
    public void modifierActionsReadTheirArgumentWhenInvoked() {
        MutableValue argument = StateFactory.mutableStateOf(0.5f);
        ModifierAction alpha = new ModifierAction(argument, 0);
        // The state is read when the action is invoked, not when it is built, so alpha becomes
        // 0.25.
        argument.setValue(0.25f);
        LayerScope layer = new LayerScope();
        assertSame(UnitValue.INSTANCE, alpha.invoke(layer));
        // Kind 3 sets both scale axes from one value.
        new ModifierAction(StateFactory.mutableStateOf(2f), 3).invoke(layer);
        assertEquals(List.of(0.25f, 2f, 2f), List.of(layer.alpha, layer.scaleX, layer.scaleY));
        MutableValue color = StateFactory.mutableStateOf(new ColorValue(0xff00ff00L));
        DrawingScope canvas = new DrawingScope(40f, 20f);
        new ModifierAction(color, 1).invoke(canvas);
        // Kind 1 fills the whole 40 by 20 canvas. Kind 9 draws a circle centred at 20,10 with
        // radius 10, half the shorter side.
        new ModifierAction(color, 9).invoke(canvas);
        assertEquals(List.of("rect #ff00ff00 at 0,0 to 40.0,20.0 alpha 1.0",
                "circle #ff00ff00 at 20.0,10.0 radius 10.0"), canvas.drawn);
        WrappedNode density = new WrappedNode(new TreeNode());
        density.density = 2.5f;
        Object offset = new ModifierAction(StateFactory.mutableStateOf(new DpValue(2f)), 2).invoke(density);
        // 2 dp at density 2.5 gives 5, held in the upper 32 bits of the offset.
        assertEquals(new Time(5L << 32), offset);
    }

    @Test
    public void scopeActionPlacesAtTheOrigin() {
        MeasuredContent target = content(10, 10);
        target.offsetCorrection = Time.of(1, 2);
        // Kind 1 places at the origin plus offsetCorrection.
        new ScopeAction(target, 1).invoke(new PlacementScope());
        assertEquals(Time.of(1, 2), target.position);
    }

    private static long placeWithBlock(long delta, Object trackerTarget) {
        TimelineData node = new TimelineData(null, null);
        // Space minus size: 30,20 minus 10,10 aligns at 20,10.
        node.aligner = (size, space, direction) -> Time.minus(space, size);
        node.offsetTracker.target = trackerTarget;
        MeasuredContent placeable = content(10, 10);
        UnaryFunction layer = scope -> null;
        new PositionBlock(node, StateFactory.mutableStateOf(new Time(Time.of(3, 4))), 0L,
                Time.of(10, 10), Time.of(30, 20), placeable, delta, layer).invoke(new PlacementScope());
        assertSame(layer, placeable.layerBlock);
        // The tracker records the tracked offset only when it has a target.
        assertEquals(trackerTarget != null ? Time.of(3, 4) : 0L, node.offsetTracker.currentOffset);
        return placeable.position;
    }

    @Test
    public void positionBlockPlacesAtTheAlignedTrackedOffsetPlusDelta() {
        // Aligned (20, 10), tracked (3, 4), delta (5, -3).
        assertEquals(Time.of(28, 11), placeWithBlock(Time.of(5, -3), "target"));
    }

    @Test
    public void positionBlockKeepsXWhenYIsNegative() {
        // Aligned 20,10 plus tracked 3,4 gives 23,14. Subtracting 20 from y gives -6 while x stays
        // 23, so a negative y does not disturb x.
        long position = placeWithBlock(Time.of(0, -20), null);
        assertEquals(List.of(23, -6), List.of(Time.x(position), Time.y(position)));
    }

    @Test
    public void orientedPolicyRelaxesTheMinimumAndClampsTheChildBack() {
        OrientedMeasurePolicy policy = new OrientedMeasurePolicy();
        policy.orientation = Orientation.Vertical;
        Object[] seen = new Object[2];
        policy.placementFunction = (size, direction) -> {
            seen[1] = direction;
            return new Time(((Tick) size).packed);
        };
        MeasuredContent child = content(60, 60);
        MeasureScope scope = new LookaheadWrapper(new WrappedNode(new TreeNode())) {};
        // The measurable records the constraints it is given and returns the 60 by 60 child.
        MeasureResult result = policy.measure(scope, constraints -> {
            seen[0] = constraints;
            return child;
        }, PackedConstraints.build(100, 200, 100, 200));
        // The third bound drops from 100 to 0 before the child is measured.
        assertEquals(PackedConstraints.build(100, 200, 0, 200), seen[0]);
        // The 60 by 60 child is reported as 100 by 100, back inside the original minimum.
        assertEquals(List.of(100, 100), List.of(result.getWidth(), result.getHeight()));
        result.placeContent();
        assertEquals(Direction.Ltr, seen[1]);
        // The placement function receives the leftover 40 by 40 and Ltr, and its answer becomes
        // the child's position.
        assertEquals(Time.of(40, 40), child.position);
    }
}
