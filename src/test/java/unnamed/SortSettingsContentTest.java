package unnamed;

import static org.junit.Assert.*;

import io.github.sweetpotato_digua.mbpu.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortSettingsContentTest {
    final App app = (App) RuntimeEnvironment.getApplication();
    final UiComposer composer = new UiComposer(app);
    final MutableValue selected = StateFactory.mutableStateOf(Set.of("a")), visible = StateFactory.mutableStateOf(true), menuOpen = StateFactory.mutableStateOf(true),
            batch = StateFactory.mutableStateOf(null), installOnly = StateFactory.mutableStateOf(false), sortKey = StateFactory.mutableStateOf(SortKey.INSTALL_TIME),
            order = StateFactory.mutableStateOf(SortDirection.DESC);
    int resorts;
    final SettingsHost host = () -> resorts++;

    SortSettingsContent menu(MutableValue selected, MutableValue batch, MutableValue menuOpen, int mode) {
        return new SortSettingsContent(host, selected, List.of("a", "b"), List.of(new ListItem("c", 1)), app.store, visible, menuOpen,
                batch, installOnly, sortKey, order, mode);
    }

    /** The entries after one pass of content (inside the menu if any): items, and dividers as "-". */
    List<Object> compose(LambdaFunction content, int changed) {
        composer.compose(content, changed);
        var nodes = composer.nodes();
        if ("Menu".equals(nodes.get(0).value)) nodes = nodes.get(0).children;
        var out = new ArrayList<Object>();
        for (var node : nodes) out.add(node.value instanceof LayoutKit.Divider ? "-" : node.value);
        return out;
    }

    static Action click(List<Object> entries, int i) {
        var action = ((MenuItems.Item) entries.get(i)).action();
        action.invoke();
        return action;
    }

    @Test
    public void modeZeroWrapsTheItemsInTheMenuAndSkipsWhenUnchanged() {
        var content = menu(selected, batch, menuOpen, 0);
        assertEquals("Configure 1 apps", compose(content, 0).get(4).toString());
        assertEquals("Menu", composer.nodes().get(0).value);
        selected.setValue(Set.of("a", "b"));
        // Unchanged (2) keeps what the pass before emitted; a pass that runs reads the states again.
        assertEquals("Configure 1 apps", compose(content, 2).get(4).toString());
        assertEquals("Configure 2 apps", compose(content, 0).get(4).toString());
    }

    @Test
    public void selectionModeOffersSelectClearAndCountActions() {
        var content = menu(selected, batch, menuOpen, 1);
        var entries = compose(content, 0);
        assertEquals("[Select configured, Select all, Clear selection, -, Configure 1 apps, Reset 1 apps]", entries.toString());
        var keys = click(entries, 0);
        assertEquals(Set.of("a", "b"), selected.getValue());
        assertEquals(false, menuOpen.getValue());
        click(entries, 1);
        assertEquals(Set.of("a", "b", "c"), selected.getValue());
        click(entries, 4);
        assertEquals(StateAction.Batch.CONFIGURE, batch.getValue());
        click(entries, 5);
        assertEquals(StateAction.Batch.RESET, batch.getValue());
        click(entries, 2);
        assertEquals(Set.of(), selected.getValue());
        entries = compose(content, 0);
        assertEquals("Reset 0 apps", entries.get(5).toString());
        assertSame(keys, ((MenuItems.Item) entries.get(0)).action());
    }

    @Test
    public void sortModeChecksTheChosenOptionsAndKeepsThem() {
        visible.setValue(false);
        var content = menu(selected, batch, menuOpen, 1);
        var entries = compose(content, 0);
        assertEquals("[Installed apps only, -, [x] Install time, Name, -, Ascending, [x] Descending]", entries.toString());
        click(entries, 3);
        click(entries, 0);
        click(entries, 5);
        assertEquals(3, resorts);
        assertEquals("[[x] Installed apps only, -, Install time, [x] Name, -, [x] Ascending, Descending]", compose(content, 0).toString());
        assertEquals("ALPHABET", app.store.prefs.getString("sort_key", null));
        assertEquals("ASC", app.store.prefs.getString("sort_direction", null));
        assertTrue(app.store.prefs.getBoolean("install_only", false));
        // Choosing the key already chosen changes nothing.
        click(compose(content, 0), 3);
        assertEquals(3, resorts);
        // A key other than the two leaves both unchecked.
        sortKey.setValue(null);
        assertEquals("[Install time, Name]", compose(content, 0).subList(2, 4).toString());
    }

    @Test
    public void rememberedActionsAreRebuiltOnlyOnTheirInputs() {
        var first = compose(menu(selected, batch, menuOpen, 1), 0);
        var newBatch = StateFactory.mutableStateOf(null);
        // Another onSelect and count state: the count actions keep their first inputs, and the
        // clear action, keyed on the selection only, stays too.
        var second = compose(menu(selected, newBatch, StateFactory.mutableStateOf(true), 1), 0);
        for (int i : new int[]{2, 4, 5}) assertSame(((MenuItems.Item) first.get(i)).action(), ((MenuItems.Item) second.get(i)).action());
        click(second, 4);
        assertEquals(StateAction.Batch.CONFIGURE, batch.getValue());
        assertNull(newBatch.getValue());
        var third = compose(menu(StateFactory.mutableStateOf(Set.of()), batch, menuOpen, 1), 0);
        assertNotSame(((MenuItems.Item) first.get(2)).action(), ((MenuItems.Item) third.get(2)).action());
    }

    @Test
    public void rememberRowPolicySharesTheDefaultAndRemembersOthers() {
        var other = new HorizontalArrangement() {
        };
        var specs = new ArrayList<BorderSpec>();
        LambdaFunction content = (c, changed) -> {
            specs.add(BorderDefaults.rememberRowPolicy(StyleDefaults.START, CommonKeys.TOP, (UiComposer) c, 0));
            specs.add(BorderDefaults.rememberRowPolicy(other, CommonKeys.TOP, (UiComposer) c, 0));
            return null;
        };
        composer.compose(content, 0);
        composer.compose(content, 0);
        assertSame(BorderDefaults.defaultRowPolicy, specs.get(0));
        assertSame(other, specs.get(1).arrangement);
        assertSame(specs.get(1), specs.get(3));
    }
}
