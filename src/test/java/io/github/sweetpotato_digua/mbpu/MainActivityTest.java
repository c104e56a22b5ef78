/*
 * Drives MainActivity under Robolectric and reads what it shows from the composer's node list
 * instead of from views. The helpers first idle the main looper so queued passes have run, then
 * find rows, menus, sheets and messages by value or type and invoke their actions as a click
 * would. The first test covers sorting and filtering, a single app's sheet, saving, resetting and
 * batch changes. The second test covers restarting pending apps and the debug report.
 */
package io.github.sweetpotato_digua.mbpu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;

import io.github.libxposed.api.XposedHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Action;
import unnamed.ItemListUi;
import unnamed.ItemStatus;
import unnamed.MenuItems;
import unnamed.PrefsSyncStore;
import unnamed.SheetLayout;
import unnamed.StateAction;
import unnamed.TextLabel;
import unnamed.UiComposer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application is cast to App so that the tests can reach its store directly.
     */
    final App app = (App) RuntimeEnvironment.getApplication();
    MainActivity activity;

    /** Installs pkg in Robolectric's package manager. */
    static void install(String pkg, long time, int flags) {
        var info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = time;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The screen's nodes after the passes its changes queued. */
    List<UiComposer.Node> nodes() {
        // Changes made by actions only show after the looper runs the passes they queued; reading
        // the nodes without idling returns the screen as it was before.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.composer.nodes();
    }

    /** The rows of the test's packages, as key and count, and the status when there is one. */
    List<Object> rows() {
        var out = new ArrayList<Object>();
        for (var node : nodes()) {
            // Only keys starting with "t." are kept, so the rows of packages these tests install
            // are compared and any other installed package is left out.
            if (node.value instanceof ItemListUi.Row row && row.key().startsWith("t.")) {
                out.add(row.key() + " " + row.count() + (row.status() == null ? "" : " " + row.status()));
            }
        }
        return out;
    }

    ItemListUi.Row row(String key) {
        for (var node : nodes()) if (node.value instanceof ItemListUi.Row row && row.key().equals(key)) return row;
        return null;
    }

    /** The children of the first node of this type or value, or null. */
    List<UiComposer.Node> children(Object which) {
        // A node matches either by value equality, such as the string "Menu", or by exact class,
        // such as SheetLayout.Sheet.class. The null result is what the tests assert when a menu or
        // sheet is closed.
        for (var node : nodes()) if (which.equals(node.value) || which == node.value.getClass()) return node.children;
        return null;
    }

    void click(Object which, int index) {
        // Menu items carry their action in a field, while some sheet children are actions
        // themselves, for example the save entry at index 15. Any other value fails the cast.
        var value = children(which).get(index).value;
        ((Action) (value instanceof MenuItems.Item item ? item.action() : value)).invoke();
    }

    /** Runs the action of the activity's screen item with this label, after the queued passes. */
    static void clickItem(MainActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (var node : activity.composer.nodes()) {
            // Every item with this label is run, not just the first one.
            if (node.value instanceof MenuItems.Item item && item.label().equals(label)) item.action().invoke();
        }
    }

    /** The text of the screen's message, or null. */
    String message() {
        for (var node : nodes()) if (node.value instanceof TextLabel label) return label.text;
        return null;
    }

    @Test
    public void screenSortsConfiguresAndResetsApps() throws Exception {
        install("t.b", 30, 0);
        install("t.sys", 20, ApplicationInfo.FLAG_SYSTEM);
        install("t.a", 10, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default order puts the newest install first (30, 20, 10), and it includes the system
        // app.
        assertEquals(List.of("t.b 0", "t.sys 0", "t.a 0"), rows());
        assertNull(children("Menu"));
        // Pressing the menu key is what opens the menu; before that its node is absent.
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        assertEquals("[x] Install time", children("Menu").get(2).value.toString());
        // Taken together, these three clicks hide the system app and order the rows so that t.a
        // comes before t.b.
        click("Menu", 3);
        click("Menu", 0);
        click("Menu", 5);
        assertEquals(List.of("t.a 0", "t.b 0"), rows());
        // A fresh activity shows the same rows, so the filter and sort choices survive in the
        // stored preferences and not only in screen state.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("t.a 0", "t.b 0"), rows());

        row("t.a").onClick().invoke();
        var sheet = children(SheetLayout.Sheet.class);
        // The sheet has 17 children: the group entries, then the save entry at 15 and the reset
        // entry at 16.
        assertEquals(17, sheet.size());
        click(SheetLayout.Sheet.class, 1);
        click(SheetLayout.Sheet.class, 8);
        // Index 8 holds group 9 and index 1 group 2: each index is the group number minus one.
        assertEquals("[x] 9", children(SheetLayout.Sheet.class).get(8).value.toString());
        click(SheetLayout.Sheet.class, 15);
        assertNull(children(SheetLayout.Sheet.class));
        assertEquals(List.of("t.a 2 PENDING_STOP", "t.b 0"), rows());
        // Groups 2 and 9 make the mask 1<<1 | 1<<8 = 2 + 256 = 258, shown as count 2. Saving also
        // marks the app pending a stop.
        assertEquals(258, (int) app.store.getConfigs().get("t.a"));
        // Waiting on an empty task submitted to the store's executor lets the sync queued by the
        // save run before the remote group is read.
        PrefsSyncStore.executor.submit(() -> { }).get();
        assertEquals("258", XposedHost.getRemotePreferences(PermNullModule.GROUP).getString("cfg:t.a", null));

        row("t.a").onClick().invoke();
        // Reopening the sheet restores the saved group 2 as checked.
        assertEquals("[x] 2", children(SheetLayout.Sheet.class).get(1).value.toString());
        click(SheetLayout.Sheet.class, 16);
        assertNull(app.store.getConfigs().get("t.a"));

        // A batch choice with nothing selected opens nothing; with a selection it acts on each app.
        activity.screen.batch.setValue(StateAction.Batch.CONFIGURE);
        // The batch state alone opens no sheet when nothing is selected.
        assertNull(children(SheetLayout.Sheet.class));
        row("t.a").onToggle().invoke();
        row("t.b").onToggle().invoke();
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        // The menu changes once apps are selected, and its entry at 4 names the selection size.
        assertEquals("Configure 2 apps", children("Menu").get(4).value.toString());
        click("Menu", 4);
        click(SheetLayout.Sheet.class, 12);
        click(SheetLayout.Sheet.class, 15);
        // Both selected apps get the single group at index 12, so each count is 1.
        assertEquals(List.of("t.a 1 PENDING_STOP", "t.b 1 PENDING_STOP"), rows());
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        click("Menu", 5);
        // Resetting clears the groups but keeps the pending-stop status, since the apps still have
        // to restart.
        assertEquals(List.of("t.a 0 PENDING_STOP", "t.b 0 PENDING_STOP"), rows());
    }

    /** The remote group outlives a test, so this one uses an app of its own. */
    @Test
    public void screenRestartsPendingAppsAndCopiesDebugInfo() {
        install("t.p", 10, 0);
        // A mask of 2 is group 2 alone, so the row shows count 1.
        app.store.setConfig(2, "t.p");
        app.store.addPendingStop("t.p");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("t.p 1 PENDING_STOP"), rows());
        clickItem(activity, "Restart apps");
        assertEquals(List.of("t.p 1"), rows());
        // No app is running in the test, so the restart counts both stay at 0 while the pending
        // status is cleared.
        assertEquals("Restarted: 0, still running: 0", message());
        clickItem(activity, "Copy debug info");
        var report = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(report, report.contains("\nversion=1.0\nlsposed=stand-in\nroot=true\nenabled_configs=1\npending_restart=0\n"));
        assertEquals("Debug info copied", message());
    }
}
