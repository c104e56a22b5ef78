/*
 * Drives ComposeLambda, which picks a behavior by its integer kind and applies it to a target with
 * two arguments, through each kind it handles. Most tests compose inside a UiComposer and read
 * back the emitted nodes and the recorded calls. The rest call run directly on registries,
 * waiters, savers, notifiers and flow collectors. The shared calls list collects what blocks,
 * observers and callbacks receive, so each assertion checks the order in which they fired.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.view.textclassifier.TextClassification;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ComposeLambdaTest {
    private final UiComposer composer = new UiComposer(null);
    /**
     * Log shared by every lambda in one test; JUnit makes a fresh instance, and so a fresh list,
     * for each test.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * Records the changed flags it is called with and nothing else.
     */
    private final ComposableBlock block = (changed, c) -> calls.add(changed);

    /**
     * Builds a new ComposeLambda for every call, so nothing held on the lambda carries from one
     * call to the next.
     */
    private static Object run(int kind, Object target, Object first, Object second) {
        return new ComposeLambda(kind, target).invoke(first, second);
    }

    /**
     * Runs one composition pass that invokes the lambda with the composer and the given flags and
     * logs what it returns. It then hands back the composer's nodes.
     */
    private List<UiComposer.Node> compose(int changed, int kind, Object target) {
        composer.compose((c, f) -> calls.add(run(kind, target, c, changed)), 0);
        return composer.nodes();
    }

    @Test
    public void rendersTargetsWithUpdatedFlags() {
        var modifier = Sizing.height(EmptyModifier.INSTANCE, 1f);
        composer.compose((c, f) -> {
            // Kinds 4, 10, 13 and 17 each call the block once. The expected log shows the third of
            // them, kind 13, passing the updated form of 7, while the others pass that of 1.
            for (int kind : new int[]{4, 10, 13, 17}) run(kind, block, c, 0);
            run(3, modifier, c, 0);
            return run(7, new TextLabel("t", 5L, modifier), c, 0);
        }, 0);
        int one = FlagUtils.updateChangedFlags(1);
        assertEquals(List.of(one, one, FlagUtils.updateChangedFlags(7), one), calls);
        var nodes = composer.nodes();
        // Kind 3 emitted the first node carrying the modifier, and kind 7 emitted the second, the
        // label.
        assertSame(modifier, ((TreeNode) nodes.get(0).value).modifier);
        assertEquals("t", nodes.get(1).toString());
    }

    @Test
    public void composesOnlyWhenItMust() {
        LambdaFunction child = (c, f) -> calls.add(f);
        composer.compose((c, f) -> {
            // The replace group's key 77 turns up as the compositeKeyHash of node 1.
            composer.startReplaceGroup(77);
            run(11, List.of(child, child), c, 0);
            composer.endGroup(false);
            run(16, new TextLabel("Label", 9L, null), c, 0);
            return run(0, block, c, 0);
        }, 0);
        var nodes = composer.nodes();
        assertEquals(77, ((TreeNode) nodes.get(1).value).compositeKeyHash);
        var label = (TextLabel) nodes.get(2).value;
        var chain = (ContentNode.Chain) label.modifier;
        assertEquals(new Insets(0, 0, 16, 0), chain.outer);
        // Kind 16 wraps a plain label in padding with a bottom of 16 around a height of 40, and
        // passes the color through.
        assertEquals("Label 9 height[40.0]", label + " " + label.color + " " + chain.inner);
        // With flags 2, neither kind 0 nor kind 9 calls into its target. The log gains only the
        // Unit each pass returns, and node 2 stays the same object.
        compose(2, 0, block);
        compose(2, 9, null);
        assertSame(nodes.get(2).value, composer.nodes().get(2).value);
        // The three zeros are logged during the first pass, and the null target of kind 9 above
        // was never touched.
        assertEquals(List.of(0, 0, 0, UnitValue.INSTANCE, UnitValue.INSTANCE), calls);
        // On a fresh composer with flags 0, kind 9 does use its target, so a null target fails.
        assertThrows(NullPointerException.class, () -> new UiComposer(null).compose(new ComposeLambda(9, null), 0));
    }

    @Test
    public void readsLabelsInBalancedGroups() {
        var context = RuntimeEnvironment.getApplication();
        var action = new RemoteAction(Icon.createWithResource(context, 1), "Open", "",
                PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        composer.compose((c, f) -> {
            // Hash taken before the lookups and compared at the end, showing that every group the
            // kinds open is closed again.
            long hash = composer.compoundKeyHash;
            calls.add(run(8, new LabeledItem("Item"), c, 0));
            calls.add(run(24, new TextClassification.Builder().setLabel("Call").build(), c, 0));
            // A classification with no label yields the string "null", not a null value.
            calls.add(run(24, new TextClassification.Builder().build(), c, 0));
            // For a RemoteAction, kind 25 reads its title.
            calls.add(run(25, action, c, 0));
            return calls.add(hash == composer.compoundKeyHash);
        }, 0);
        assertEquals(List.of("Item", "Call", "null", "Open", true), calls);
    }

    @Test
    public void emitsARow() {
        SuspendLambdaFunction content = (scope, c, f) -> calls.addAll(List.of(scope, f));
        // Kind 26 emits a row node and runs the content in RowContentScope with flags 6.
        var row = (TreeNode) compose(0, 26, content).get(0).value;
        assertSame(BorderDefaults.defaultRowPolicy, row.measurePolicy);
        assertSame(composer.currentLocals(), row.locals);
        assertSame(EmptyModifier.INSTANCE, row.modifier);
        // The log ends with the Unit the pass returned, which compose logged.
        assertEquals(List.of(RowContentScope.INSTANCE, 6, UnitValue.INSTANCE), calls);
    }

    @Test
    public void expandsFactoryModifiers() {
        var height = LayoutKit.padding(Sizing.height(EmptyModifier.INSTANCE, 2f), 4f, 4f, 4f, 4f, 0)
                .then(BaseModifiers.FILL).then(new ItemAnimation(null, null, null));
        var factory = new FactoryModifier((m, c, f) -> ((ContentNode) m).then(height));
        // Over an empty modifier, the factory's expansion prints exactly as height.
        assertEquals(height.toString(), run(5, composer, EmptyModifier.INSTANCE, factory).toString());
        var chain = (ContentNode.Chain) run(5, composer, height, factory);
        // Expanding over height itself gives a chain whose two halves print alike.
        assertEquals(chain.outer.toString(), chain.inner.toString());
    }

    @Test
    public void resumesWaitersOfChanges() {
        var registry = new ObserverRegistry();
        var waiter = new ChangeWaiter();
        waiter.reads = new ObjectSet();
        for (int i = 0; i < 12; i++) {
            int key = i;
            // Observer i resumes by logging its own key, and the waiter's reads are 100 to 111.
            registry.observers.put(key, (Resumable) value -> calls.add(key));
            waiter.reads.add(i + 100);
        }
        waiter.waiter = value -> calls.add("w");
        // Only changed keys that have an observer resume, so 40 is skipped and 11 and 3 are
        // logged.
        run(14, registry, Set.of(3, 11, 40), null);
        // 111 is among the waiter's reads, so it resumes once.
        run(22, waiter, Set.of(111, 3), null);
        waiter.reads = null;
        waiter.trackedRead = 7;
        // With no read set, the single trackedRead is matched instead.
        run(22, waiter, Set.of(7), null);
        assertEquals(List.of(11, 3, "w", "w"), calls);
    }

    @Test
    public void recordsChangesOnceIdle() {
        var recomposer = new RecomposeController();
        recomposer.waiter = value -> calls.add(Thread.holdsLock(recomposer.stateLock));
        // Sent before the state is Idle, so "early" is not recorded.
        run(18, recomposer, Set.of("early"), null);
        recomposer.state.setValue(ControllerState.Idle);
        // Owner read answers true only for reader 1, and unread never does.
        StateRecordOwner read = reader -> reader == 1, unread = reader -> false;
        var changes = new ObjectSet();
        for (Object each : new Object[]{"plain", read, unread}) changes.add(each);
        // Plain values and owners read by 1 are recorded, while unread is left out in both calls.
        // In total the waiter resumes once, and not while stateLock is held.
        run(18, recomposer, new WrappedSet(changes), null);
        run(18, recomposer, Set.of(unread, "other"), null);
        assertEquals(Set.of("plain", read, "other"), new HashSet<>(new WrappedSet(recomposer.invalidations)));
        assertEquals(List.of(false), calls);
    }

    @Test
    public void mergesAndPostsChanges() {
        // Notifier posting through the main looper; its callback logs each delivered set.
        var notifier = new ChangeNotifier(new Handler(Looper.getMainLooper()), calls::add);
        var sets = List.of(Set.of(1), Set.of(2), Set.of(3));
        for (var each : sets) run(23, notifier, each, null);
        // Posted work runs only when the looper is idled, and the three sets then come out as
        // sent.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sets, calls);
        // An unexpected value in pending makes the next change fail.
        notifier.pending.set("neither");
        assertThrows(IllegalStateException.class, () -> run(23, notifier, Set.of(), null));
    }

    @Test
    public void savesSnapshotStatesOnly() {
        // The saver appends "!" and passes null through.
        var saver = new StateSaver((scope, value) -> value == null ? null : value + "!", null);
        var saved = (MutableState) run(19, saver, null, new MutableState("a", StatePolicies.IDENTITY));
        assertEquals("a!", saved.getValue());
        // The saved copy keeps the original's policy.
        assertSame(StatePolicies.IDENTITY, saved.policy);
        assertNull(run(19, saver, null, new MutableState(null, StatePolicies.DEFAULT)));
        // Only MutableState is accepted; any other ObservableState is refused.
        assertThrows(IllegalArgumentException.class, () -> run(19, saver, null, (ObservableState) () -> "a"));
    }

    @Test
    public void checksTheFlowInvariant() {
        var job = new ScopeJob(null);
        var collector = new CheckedCollector(job);
        // The job reached through two ScopedJob wrappers counts as the collector's own, so the
        // count 1 becomes 2.
        assertEquals(2, run(20, collector, 1, new ScopedJob(new ScopedJob(job))));
        var key = new ContextKey();
        ContextElement other = () -> key;
        // A context element with a different key gives Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, run(20, collector, 1, other));
        // When the collector's own element is the context, 0 becomes 1.
        assertEquals(1, run(20, new CheckedCollector(other), 0, other));
        // A distinct ScopeJob built on job is rejected as another coroutine.
        var error = assertThrows(IllegalStateException.class, () -> run(20, collector, 0, new ScopeJob(job)));
        assertTrue(error.getMessage().contains("Emission from another coroutine is detected"));
    }

    /**
     * Removed value that is both a node lifecycle and a releasable scope, logging "node" and
     * "scope" from its two callbacks.
     */
    class Removed extends RememberHolder implements NodeLifecycle, ReleasableScope {
        Removed() {
            super(null);
        }

        public void onRelease() {
            calls.add("node");
        }

        public void release() {
            calls.add("scope");
        }
    }

    @Test
    public void dispatchesRemovedValues() {
        var dispatcher = new ReleaseDispatcher();
        var removed = new Removed();
        // Kind 6 tracks the removed value and registers it as a listener, and onRelease runs
        // before release. The plain string adds nothing.
        run(6, dispatcher, null, removed);
        run(6, dispatcher, null, "plain");
        assertSame(removed, dispatcher.tracked.get(removed));
        assertEquals(List.of(removed), dispatcher.listeners);
        assertEquals(List.of("node", "scope"), calls);
    }

    @Test
    public void handsValuesOn() {
        // Kind 1 scrolls by both arguments and returns true.
        assertEquals(true, run(1, new ScrollableNode() {
            public CoroutineScope scope() {
                return () -> BlankContext.EMPTY;
            }

            public void scrollBy(float dx, float dy) {
                calls.addAll(List.of(dx, dy));
            }
        }, 2f, -3f));
        // Kind 12 hands the drag offset's value, 42, to the handler.
        run(12, (DragHandler) calls::add, null, new DragOffset(42L));
        var change = new InputEvent();
        var drag = new DragState();
        var progress = new ProgressState();
        // Kind 21 consumes the input event and stores the offset as the last delta.
        run(21, drag, change, new DragOffset(-7L));
        run(15, progress, 0.25f, null);
        assertEquals(List.of(2f, -3f, 42L), calls);
        assertTrue(change.consumed);
        assertEquals(-7L, drag.lastDelta);
        assertEquals(0.25f, progress.progress, 0f);
    }

    @Test
    public void comparesRectsAndAligns() {
        Comparator<ScrollBounds> byWidth = Comparator.comparing(r -> r.right - r.left);
        // Widths 3 and 4 compare to -1.
        assertEquals(-1, run(2, byWidth, new RectF(5, 0, 8, 1), new RectF(0, 0, 4, 1)));
        VerticalAlignment center = (size, space) -> (space - size) / 2;
        assertEquals(new Time(20), run(27, center, new Tick(0x0000006400000028L), null));
        // Under Rtl, topStart gives x 100 and y 0 for this input.
        assertEquals(new Time(Time.of(100, 0)), run(28, UiConstants.topStart, new Tick(Time.of(100, 40)), Direction.Rtl));
    }
}
