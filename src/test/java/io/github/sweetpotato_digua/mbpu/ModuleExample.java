/*
 * Builds a group mask from a system property and stores it through the app's store. It then polls
 * the module's remote group until the synced value appears, loads the module for the package, and
 * prints each probed call's result or exception. Calls go through the host so that the loaded
 * hooks apply. Settings and the clipboard are written before they are read, so the printed values
 * can be compared with what was put in.
 */
package io.github.sweetpotato_digua.mbpu;

import android.content.ClipData;
import android.content.ContentResolver;
import android.media.AudioRecord;
import android.net.Uri;
import android.provider.Settings;

import io.github.libxposed.api.XposedHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PermissionGroups;

/**
 * The README example, not a test: starts App, gives the package -Dexample.package the groups
 * -Dexample.groups (indexes, comma-separated) through PrefsSyncStore.setConfig, loads the module
 * for that package under the stand-in host and prints what the app sees from hooked calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample {
    XposedHost host;

    interface Seen {
        Object get() throws Throwable;
    }

    void show(String what, Seen call) {
        Object seen;
        try {
            seen = call.get();
            // An empty string would print as nothing, so it is shown as two quotes to stay
            // visible.
            seen = "".equals(seen) ? "\"\"" : seen;
        } catch (Throwable e) {
            // A throwing call is printed like any other result, so one failing probe does not stop
            // the rest.
            seen = "throws " + e;
        }
        System.out.println("  " + what + " -> " + seen);
    }

    /**
     * A Class as self means a static method: it is looked up on that class and called with a null
     * receiver. Otherwise the method comes from the object's runtime class. Either way getMethod
     * finds public methods only, and a missing method throws into show.
     */
    Object call(Object self, String name, Class<?>[] params, Object... args) throws Throwable {
        return self instanceof Class ? host.call(((Class<?>) self).getMethod(name, params), null, args)
                : host.call(self.getClass().getMethod(name, params), self, args);
    }

    @Test
    public void run() throws Throwable {
        var app = (App) RuntimeEnvironment.getApplication();
        var pkg = System.getProperty("example.package", "com.example.target");
        int mask = 0;
        for (var group : System.getProperty("example.groups", "2,9,10,13").split(",")) {
            // Group n sets bit n-1. The default "2,9,10,13" gives 2 + 256 + 512 + 4096 = 4866.
            // Shifts use only the low five bits, so group numbers above 32 wrap around.
            mask |= 1 << (Integer.parseInt(group.trim()) - 1);
        }
        app.store.setConfig(mask, pkg);
        // The store mirrors the config into the module's group on its sync thread.
        var group = XposedHost.getRemotePreferences(PermNullModule.GROUP);
        // The loop polls at most 100 times, 50 ms apart, which is about five seconds. It then goes
        // on whether or not the encoded config has arrived.
        for (int i = 0; i < 100 && !PermissionGroups.encode(mask).equals(group.getString("cfg:" + pkg, null)); i++) {
            Thread.sleep(50);
        }
        System.out.println("Loading the module for " + pkg + ", groups mask " + mask + ":");
        // The host is built for the target package and loads the modules before any probe runs, so
        // every call below can be hooked.
        host = new XposedHost(pkg, ModuleExample.class.getClassLoader());
        host.loadModules();

        System.out.println("What " + pkg + " sees:");
        var resolver = app.getContentResolver();
        show("contacts query", () -> {
            var cursor = (android.database.Cursor) call(resolver, "query",
                    new Class<?>[] {Uri.class, String[].class, String.class, String[].class, String.class},
                    Uri.parse("content://com.android.contacts/contacts"), new String[] {"_id", "display_name"},
                    null, null, null);
            // A null cursor is printed as null rather than failing on the count.
            if (cursor == null) {
                return null;
            }
            cursor.close();
            return cursor.getCount() + " rows of " + Arrays.toString(cursor.getColumnNames());
        });
        Settings.Secure.putString(resolver, "android_id", "5f3c9a27e1b04d88");
        Settings.Secure.putString(resolver, "bluetooth_name", "Pixel");
        for (var key : new String[] {"android_id", "bluetooth_name"}) {
            show("Settings.Secure " + key, () -> call(Settings.Secure.class, "getString",
                    new Class<?>[] {ContentResolver.class, String.class}, resolver, key));
        }
        show("TelephonyManager.getImei", () -> call(app.getSystemService("phone"), "getImei", new Class<?>[0]));
        show("AudioRecord.read of 4 bytes", () -> {
            // The buffer is filled with 1 to 4 beforehand, so the printout shows whether the read
            // changed its contents.
            var buffer = new byte[] {1, 2, 3, 4};
            var read = call(new AudioRecord(1, 8000, 16, 3, 1024), "read",
                    new Class<?>[] {byte[].class, int.class, int.class}, buffer, 0, 4);
            return read + ", " + Arrays.toString(buffer);
        });
        var clipboard = (android.content.ClipboardManager) app.getSystemService("clipboard");
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "secret"));
        show("clipboard primary clip", () -> call(clipboard, "getPrimaryClip", new Class<?>[0]));
    }
}
