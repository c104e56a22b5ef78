/*
 * Composes a box through a UI composer and takes apart the modifier chain it builds, comparing
 * elements by toString and identity. The read helper flattens nested chains outer-first,
 * depth-first, into one list, so list positions follow chain order. A second composition checks
 * which parts are reused or dropped when the elevation changes, and a separate test checks that
 * applying text defaults appends a new defaults element on each call.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ModifierChainsTest {
    private final List<Object> elements = new ArrayList<>();

    /**
     * The recursion visits the outer side before the inner one, so the leftmost modifier comes
     * first in the list.
     */
    private void read(ContentNode modifier) {
        if (modifier instanceof ContentNode.Chain) {
            read(((ContentNode.Chain) modifier).outer);
            read(((ContentNode.Chain) modifier).inner);
        } else {
            elements.add(modifier);
        }
    }

    @Test
    public void emitsABoxWithItsModifierChainAndChildren() {
        var composer = new UiComposer(null);
        var shape = ShapeDefaults.RECTANGLE;
        // Height 8 wrapped in 4 of padding on every side. Its toString equals the first two
        // flattened elements joined by a comma.
        var content = LayoutKit.padding(Sizing.height(EmptyModifier.INSTANCE, 8f), 4f, 4f, 4f, 4f, 0);
        LambdaFunction children = (c, f) -> {
            TextViews.label("child", content, 0L, (UiComposer) c, 0);
            return null;
        };
        // The arguments are elevation 4 and color 255, and both appear in the shadow and
        // background entries checked below.
        composer.compose(new ContentLambda2(content, shape, 255L, 4f, children), 0);
        var node = composer.nodes().get(0);
        var box = (TreeNode) node.value;
        var policy = (BoxLayouts) box.measurePolicy;
        assertTrue(policy.alignment == UiConstants.topStart && policy.propagateMinConstraints);
        read(box.modifier);
        assertEquals(content.toString(), elements.get(0) + ", " + elements.get(1));
        // Kept so that the recomposition below can show that the same size-change callback
        // instance is reused.
        var callback = ((CallbackModifier) elements.get(2)).onSizeChanged;
        assertEquals("[shadow[0.0, 4.0, RectangleShape, false], clip[RectangleShape], background[255, RectangleShape]]",
                elements.subList(3, 6).toString());
        assertEquals("[child]", node.children.toString());

        elements.clear();
        // This recomposes with elevation 0. The callback must survive, and with no shadow element
        // the clip moves up to index 3.
        composer.compose(new ContentLambda2(content, shape, 255L, 0f, children), 1);
        read(((TreeNode) composer.nodes().get(0).value).modifier);
        assertSame(callback, ((CallbackModifier) elements.get(2)).onSizeChanged);
        assertEquals("clip[RectangleShape]", elements.get(3).toString());
    }

    @Test
    public void applyDefaultsAppendsAFreshDefaultsModifier() {
        var modifier = Sizing.height(EmptyModifier.INSTANCE, 1f);
        // Each call yields a chain of the given modifier followed by a defaults element, so the
        // two calls fill indices 0 to 3.
        read(TextStyleDefaults.applyDefaults(modifier));
        read(TextStyleDefaults.applyDefaults(modifier));
        assertSame(modifier, elements.get(2));
        assertTrue(elements.get(3) instanceof DefaultsModifier);
        // Indices 1 and 3 are the defaults from separate calls, so each call creates its own
        // instance.
        assertNotSame(elements.get(1), elements.get(3));
    }
}
