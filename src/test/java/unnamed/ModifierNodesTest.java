/*
 * Covers small modifier pieces one at a time: a node that publishes its wrapped node through an
 * observable state, a tail node that tracks attach and detach, a handler that runs its delegate
 * and then marks the event consumed, and two node factories that compare by value.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ModifierNodesTest {
    /**
     * A wrapped node over an empty tree is enough to serve as the density that the factories take.
     */
    private static final Density DENSITY = new WrappedNode(new TreeNode());

    @Test
    public void observableNodePublishesItsNodeThroughAState() {
        ObservableNode node = new ObservableNode(null);
        WrappedNode wrapped = new WrappedNode(new TreeNode());
        node.setNode(wrapped);
        assertSame(wrapped, node.state.getValue());
    }

    @Test
    public void tailNodeRecordsAttachmentAndPrintsAsTail() {
        TailModifierNode tail = new TailModifierNode();
        tail.onAttach();
        assertTrue(tail.attached);
        tail.onDetach();
        assertFalse(tail.attached);
        assertEquals("<tail>", tail.toString());
    }

    @Test
    public void forwardingHandlerRunsTheDelegateThenConsumes() {
        boolean[] ranBeforeConsumed = new boolean[1];
        ForwardingHandler handler = new ForwardingHandler();
        // The delegate records whether the event was still unconsumed when it ran, which proves
        // that consuming happens after it.
        handler.delegate = event -> ranBeforeConsumed[0] = !((InputEvent) event).consumed;
        InputEvent event = new InputEvent();
        handler.dispatch(event);
        assertTrue(ranBeforeConsumed[0] && event.consumed);
    }

    @Test
    public void factoriesMakeNodesAndCompareByValue() {
        OffsetProvider provider = new OffsetProvider(7L);
        // The created node carries the provider's offset. Providers with the same offset are equal
        // and share a hash code.
        assertEquals(7L, ((OffsetModifierNode) provider.create(DENSITY)).offset);
        assertEquals(provider, new OffsetProvider(7L));
        assertEquals(provider.hashCode(), new OffsetProvider(7L).hashCode());
        assertNotEquals(provider, new OffsetProvider(8L));
        TiltFeedback feedback = new TiltFeedback();
        // A default feedback factory makes nodes with a tilt of 8, and any two defaults are equal.
        assertEquals(8f, ((TiltFeedbackNode) feedback.create(DENSITY)).tiltAmount, 0f);
        assertEquals(feedback, new TiltFeedback());
        assertEquals(feedback.hashCode(), new TiltFeedback().hashCode());
    }
}
