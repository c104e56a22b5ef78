package io.github.sweetpotato_digua.mbpu;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Action;
import unnamed.ItemListUi;
import unnamed.MenuItems;
import unnamed.SheetLayout;
import unnamed.UiComposer;

/**
 * The README example of the settings screen, not a test: installs three apps in Robolectric's
 * package manager, starts MainActivity, prints the rows and the menu, opens the first app, checks
 * groups 2 and 9 in its sheet, saves, and prints what the store then holds; then restarts the
 * pending apps and copies the debug report, printing the screen and the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenExample {
    MainActivity activity;

    UiComposer.Node find(Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (var node : activity.composer.nodes()) if (type.isInstance(node.value)) return node;
        return null;
    }

    void show(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(title);
        for (var node : activity.composer.nodes()) {
            System.out.println("  " + (node.value instanceof ItemListUi.Row row
                    ? "row " + row.key() + ", groups: " + row.count() + ", status: " + row.status() : node));
        }
    }

    @Test
    public void run() {
        var app = (App) RuntimeEnvironment.getApplication();
        String[] packages = {"com.example.mail", "com.example.maps", "com.example.notes"};
        for (int i = 0; i < packages.length; i++) MainActivityTest.install(packages[i], 1000L * i, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        show("The screen, with its menu open:");
        var row = (ItemListUi.Row) find(ItemListUi.Row.class).value;
        row.onClick().invoke();
        for (int index : new int[] {1, 8}) ((MenuItems.Item) find(SheetLayout.Sheet.class).children.get(index).value).action().invoke();
        System.out.println("The sheet of " + row.key() + ": " + find(SheetLayout.Sheet.class).children.subList(0, 15));
        ((Action) find(SheetLayout.Sheet.class).children.get(15).value).invoke();
        show("After saving:");
        System.out.println("The store holds: " + app.store.getConfigs() + ", pending stops: " + app.store.getPendingStops());
        MainActivityTest.clickItem(activity, "Restart apps");
        show("After restarting the pending apps:");
        MainActivityTest.clickItem(activity, "Copy debug info");
        System.out.println("The clipboard holds:\n" + app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }
}
