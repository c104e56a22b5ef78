/* Stand-in for the UI toolkit's runtime: shared constants of layout nodes and their states. */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;

public final class UiConstants {
    /** Node states hold values compared by equality. */
    public static final MutationPolicy statePolicy = StatePolicies.DEFAULT;

    /** The top start corner: top left, or top right from right to left. */
    public static final Aligner topStart = (size, space, direction) ->
            Time.of(direction == Direction.Ltr ? 0 : Time.x(space) - Time.x(size), 0);

    /** The setters a composer applies to the TreeNode it emits. */
    public static final LambdaFunction setMeasurePolicy = setter((node, value) -> node.measurePolicy = (LayoutPolicy) value);
    public static final LambdaFunction setLocals = setter((node, value) -> node.locals = (Map) value);
    public static final LambdaFunction setCompositeKey = setter((node, value) -> node.compositeKeyHash = (Integer) value);
    public static final LambdaFunction setModifier = setter((node, value) -> node.modifier = (ContentNode) value);

    private UiConstants() {
    }

    private static LambdaFunction setter(BiConsumer<TreeNode, Object> set) {
        return (node, value) -> {
            set.accept((TreeNode) node, value);
            return UnitValue.INSTANCE;
        };
    }
}
