/*
 * Composes ItemsLambda rows for two items and checks the data and click actions each row carries.
 * The rows helper fixes every argument except the enabled flag and the count. The compose helper
 * runs the lambda for each index in one pass and reads back the ItemListUi.Row values emitted.
 * Selection, menu and move actions write to the shared MutableValue fields, which later passes
 * read.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemsLambdaTest {
    final UiComposer composer = new UiComposer(RuntimeEnvironment.getApplication());
    final List<ListItem> items = List.of(new ListItem("a", 10), new ListItem("b", 20));
    final ScreenModel model = new ScreenModel();
    final MutableValue selectionMode = StateFactory.mutableStateOf(false), selected = StateFactory.mutableStateOf(Set.of()), moved = StateFactory.mutableStateOf(null),
            menuItem = StateFactory.mutableStateOf(null), movedCount = StateFactory.mutableStateOf(null);
    final List<ListItem> opened = new ArrayList<>();
    final ScopeHandle scope = new ScopeHandle() {
    };

    ItemsLambda rows(boolean enabled, int count) {
        // All other arguments are fixed, and the settings supplier always returns "settings".
        return new ItemsLambda(items, enabled, model, opened::add, selectionMode, selected, moved, scope, model, composer.context, null,
                menuItem, StateFactory.mutableStateOf(null), null, movedCount, null, null, null, () -> "settings", count);
    }

    /** One pass over both items with these flags; the rows it leaves. */
    List<ItemListUi.Row> compose(ItemsLambda lambda, int flags) {
        // Runs the lambda once per item index inside a single composition.
        composer.compose((c, changed) -> {
            for (int i = 0; i < items.size(); i++) lambda.invoke(new ItemScope() {
            }, i, c, flags);
            return null;
        }, 0);
        var rows = new ArrayList<ItemListUi.Row>();
        for (var node : composer.nodes()) rows.add((ItemListUi.Row) node.value);
        return rows;
    }

    @Test
    public void rowsShowTheirItemAndActOnClicks() {
        // Only "a" has a config and a status, so b gets count 0 and no status.
        model.configs.setValue(Map.of("a", 0b1011));
        model.itemStatuses.setValue(Map.of("a", ItemStatus.PENDING_STOP));
        model.busyState.setValue(true);
        var rows = compose(rows(true, 0), 0);
        var a = rows.get(0);
        // A count of 3 comes from config 0b1011, and busy and settings come from the model and the
        // supplier.
        assertEquals(List.of("a", 3, 10L, ItemStatus.PENDING_STOP, true, false, "settings"), List.of(a.key(), a.count(), a.timestamp(), a.status(), a.busy(), a.selected(), a.settings()));
        // Enabled rows get this item animation.
        assertEquals(new ItemAnimation(new TweenSpec(200, ObjectUtils.DEFAULT_EASING), new SpringSpec(0.92f, 0.3f), new TweenSpec(170, new IntToken(12))).toString(), a.modifier().toString());
        assertEquals(0, rows.get(1).count());
        assertNull(rows.get(1).status());
        // Outside selection mode, a click opens the item.
        a.onClick().invoke();
        assertEquals(List.of(items.get(0)), opened);
        selectionMode.setValue(true);
        // In selection mode a click selects instead, so b joins the set, and toggling adds a.
        rows.get(1).onClick().invoke();
        a.onToggle().invoke();
        assertEquals(Set.of("a", "b"), selected.getValue());
        // A second toggle takes a back out, as the later rows show.
        a.onToggle().invoke();
        a.onMenu().invoke();
        a.onMove().invoke();
        // Menu and move both target a, and move records the row's count of 3.
        assertEquals(List.of(items.get(0), items.get(0), 3), List.of(menuItem.getValue(), moved.getValue(), movedCount.getValue()));
        rows = compose(rows(false, 1), 0);
        assertEquals(List.of(true, false, true), List.of(rows.get(0).selectionMode(), rows.get(0).selected(), rows.get(1).selected()));
        // A disabled lambda gives its rows no animation modifier.
        assertSame(EmptyModifier.INSTANCE, rows.get(0).modifier());
    }

    @Test
    public void rememberedActionsFollowTheirInputs() {
        var lambda = rows(true, 0);
        var first = compose(lambda, 0).get(0);
        var second = compose(lambda, 0).get(0);
        // Click, toggle and move are remembered across passes, while the menu action is made anew
        // each time.
        assertSame(first.onClick(), second.onClick());
        assertSame(first.onToggle(), second.onToggle());
        assertSame(first.onMove(), second.onMove());
        assertNotSame(first.onMenu(), second.onMenu());
        model.configs.setValue(Map.of("a", 1));
        // Changing a's config yields a new move action.
        assertNotSame(first.onMove(), compose(lambda, 0).get(0).onMove());
        // Flags 146 with nothing forced skip the row and keep the one composed before.
        model.configs.setValue(Map.of("a", 3));
        assertEquals(1, compose(lambda, 146).get(0).count());
        // Index 2 is past the two items.
        assertThrows(IndexOutOfBoundsException.class, () -> composer.compose((c, f) -> lambda.invoke(null, 2, c, 0), 0));
    }
}
