/*
 * Runs the permission-blocking Xposed module inside Robolectric and calls hooked platform methods
 * through the host, so each hook's substitute answer can be checked. Each test loads the module
 * with chosen permission groups turned on, written to the module's remote preferences just as the
 * app writes them. Calls made through the host hit the installed hooks, while direct calls do not.
 * Static helpers of the hooker, such as authority matching and building fake cursors and batch
 * results, are tested directly. Group numbers start at 1 and map to bit number minus one.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.PermissionHooker.*;

import android.accounts.*;
import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.hardware.Camera;
import android.hardware.camera2.*;
import android.location.LocationManager;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;

import io.github.libxposed.api.*;
import io.github.sweetpotato_digua.mbpu.App;
import io.github.sweetpotato_digua.mbpu.PermNullModule;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PermNullModuleTest {
    final Application app = RuntimeEnvironment.getApplication();
    final String pkg = app.getPackageName();
    XposedHost host;

    /** Fills the group as the app does and loads the module for pkg with these groups on. */
    void load(int... groups) throws Exception {
        // Group g sets bit g-1, so load(2, 13) gives a mask of 0x1002.
        int mask = 0;
        for (int g : groups) mask |= 1 << (g - 1);
        // Clearing first stops entries from an earlier test from switching groups on for this
        // load.
        XposedHost.getRemotePreferences(PermNullModule.GROUP).edit().clear()
                .putString("cfg:" + pkg, PermissionGroups.encode(mask)).commit();
        // A fresh host per load installs only the hooks that this configuration asks for.
        host = new XposedHost(pkg, getClass().getClassLoader());
        host.loadModules();
    }

    /**
     * Varargs collect parameter types for getMethod, and t() gives an empty list for methods
     * without parameters.
     */
    static Class<?>[] t(Class<?>... types) {
        return types;
    }

    interface Run {
        void run() throws Exception;
    }

    /** What run prints to standard output. */
    static String printedBy(Run run) throws Exception {
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        // Flushing on each write means the buffer holds everything that was printed by the time it
        // is read.
        System.setOut(new PrintStream(out, true));
        try {
            run.run();
        } finally {
            // The original stream comes back even when run throws, so later output is not lost.
            System.setOut(stdout);
        }
        return out.toString();
    }

    /**
     * The parameter list of the ContentResolver query method that takes a Uri, projection,
     * selection, selection arguments and sort order.
     */
    static final Class<?>[] QUERY = t(Uri.class, String[].class, String.class, String[].class, String.class);
    static final Class<?>[] READ = t(byte[].class, int.class, int.class);

    /** Calls self's public method through the host; a class as self calls a static one. */
    Object call(Object self, String name, Class<?>[] params, Object... args) throws Throwable {
        // getMethod finds public methods only, including inherited ones. The host call goes
        // through any hook installed on that method.
        return self instanceof Class ? host.call(((Class<?>) self).getMethod(name, params), null, args)
                : host.call(self.getClass().getMethod(name, params), self, args);
    }

    @Test
    public void moduleHooksWhatTheAppStored() throws Exception {
        ((App) app).store.setConfig(1 << 8, pkg);
        // The empty task's get returns only after it runs, by which point the sync this test waits
        // for has finished.
        PrefsSyncStore.executor.submit(() -> { }).get();
        assertEquals(PermissionGroups.encode(1 << 8), XposedHost.getRemotePreferences(PermNullModule.GROUP).getString("cfg:" + pkg, null));
        var out = printedBy(() -> new XposedHost(pkg, getClass().getClassLoader()).loadModules());
        // A loaded group must install at least one hook and report no failures.
        assertTrue(out, out.matches("(?s).*hooks installed: [1-9]\\d*, failed: 0\\s*"));
    }

    @Test
    public void providersOfTargetGroupsAnswerEmpty() throws Throwable {
        load(2);
        var resolver = app.getContentResolver();
        var contacts = Uri.parse("content://com.android.contacts/contacts");
        // Contacts is in group 2, so the query returns an empty cursor that keeps the requested
        // columns.
        var cursor = (Cursor) call(resolver, "query", QUERY, contacts, new String[] {"name"}, null, null, null);
        assertEquals(0, cursor.getCount());
        assertArrayEquals(new String[] {"name"}, cursor.getColumnNames());
        cursor.close();
        // Writes are answered without effect: insert gives null, delete gives 0, and opening a
        // file throws FileNotFoundException.
        assertNull(call(resolver, "insert", t(Uri.class, ContentValues.class), contacts, new ContentValues()));
        assertEquals(0, call(resolver, "delete", t(Uri.class, String.class, String[].class), contacts, null, null));
        assertThrows(FileNotFoundException.class,
                () -> call(resolver, "openFileDescriptor", t(Uri.class, String.class), contacts, "r"));
        // Another provider is asked for real: Robolectric knows none, so no cursor.
        assertNull(call(resolver, "query", QUERY, Uri.parse("content://calendar/x"), null, null, null, null));
        // A group off installs none of its hooks.
        assertFalse(host.isHooked(LocationManager.class.getDeclaredMethod("getLastKnownLocation", String.class)));
        // With no groups on, the mask is 0 and the resolver's query method is not hooked at all.
        load();
        assertFalse(host.isHooked(ContentResolver.class.getDeclaredMethod("query", QUERY)));
    }

    @Test
    public void authoritiesMatchWholeNamesAndSubdomains() {
        String[] targets = {"com.android.contacts", "contacts"};
        // A target matches when it is the whole authority or is followed by a dot, compared
        // without regard to case. A longer word such as contactsx does not match, and a null Uri
        // never does.
        assertTrue(authorityMatches(Uri.parse("content://com.android.contacts.x/a"), targets));
        assertTrue(authorityMatches(Uri.parse("content://CONTACTS/a"), targets));
        assertFalse(authorityMatches(Uri.parse("content://contactsx/a"), targets));
        assertFalse(authorityMatches(null, targets));
        assertTrue(packageMatches("Contacts.x", targets));
    }

    @Test
    public void projectionAndBatchFollowTheCall() {
        // The projection is the second argument. Null and empty names become placeholders that
        // carry their index, as in _null_1.
        var cursor = buildProjection(Arrays.asList("x", new String[] {"a", null, ""}));
        assertArrayEquals(new String[] {"a", "_null_1", "_null_2"}, cursor.getColumnNames());
        // A projection of 300 columns is cut to 256.
        cursor = buildProjection(List.of((Object) new String[300]));
        assertEquals(256, cursor.getColumnCount());
        // An empty projection gets 16 generated columns rather than none.
        cursor = buildProjection(List.of((Object) new String[0]));
        assertEquals(16, cursor.getColumnCount());
        var uri = Uri.parse("content://contacts/a");
        var ops = List.of(ContentProviderOperation.newDelete(uri).build(),
                ContentProviderOperation.newInsert(uri).build());
        // Results follow the operations in order: the delete gets a count of 0, and the insert
        // gets a placeholder Uri ending in its index, 1.
        var results = buildBatchResults(Arrays.asList("auth", ops));
        assertEquals(2, results.length);
        assertEquals(Integer.valueOf(0), results[0].count);
        assertEquals("content://mbpu-blocked/1", results[1].uri.toString());
        // A null operation list gives an empty result array.
        assertEquals(0, buildBatchResults(Arrays.asList("auth", null)).length);
    }

    @Test
    public void permissionChecksAndRequestsDenyTheGroups() throws Throwable {
        load(2);
        // Camera is granted but its group is off, so its real answer of 0 comes through.
        // READ_CONTACTS in group 2 is denied with -1.
        Shadows.shadowOf(app).grantPermissions("android.permission.CAMERA");
        var perms = new String[] {"android.permission.READ_CONTACTS", "android.permission.CAMERA"};
        assertEquals(-1, call(app.getBaseContext(), "checkSelfPermission", t(String.class), perms[0]));
        assertEquals(0, call(app.getBaseContext(), "checkSelfPermission", t(String.class), perms[1]));
        var activity = Robolectric.buildActivity(Asker.class).get();
        // The results are asserted right after the call, so they reach onRequestPermissionsResult
        // synchronously, with the denied entry at -1 and the camera at 0.
        call(activity, "requestPermissions", t(String[].class, int.class), perms, 7);
        assertArrayEquals(new int[] {-1, 0}, activity.results);
    }

    public static class Asker extends Activity {
        /**
         * Holds the grant results the activity last received, for the test to read.
         */
        int[] results;

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grants) {
            results = grants;
        }
    }

    @Test
    public void otherPackagesAreHidden() throws Throwable {
        // With group 11 on, only the app's own package stays visible. Other packages are missing,
        // denied, or left out of the installed list.
        load(11);
        var pm = app.getPackageManager();
        var info = t(String.class, int.class);
        assertEquals(pkg, ((PackageInfo) call(pm, "getPackageInfo", info, pkg, 0)).packageName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> call(pm, "getPackageInfo", info, "a.b", 0));
        assertEquals(-1, call(pm, "checkPermission", t(String.class, String.class), "p", "a.b"));
        assertEquals(List.of(), call(pm, "getInstalledPackages", t(int.class), 0));
    }

    @Test
    public void audioReadsGiveSilenceWithinBounds() throws Throwable {
        load(13);
        // Format 3 is 8-bit PCM.
        var record = new AudioRecord(1, 8000, 16, 3, 1024);
        byte[] bytes = {1, 1, 1, 1};
        // Reading 2 bytes at offset 1 fills indices 1 and 2 with 0x80, unsigned 8-bit silence, and
        // returns the count.
        assertEquals(2, call(record, "read", READ, bytes, 1, 2));
        assertArrayEquals(new byte[] {1, (byte) 0x80, (byte) 0x80, 1}, bytes);
        // Offset 3 plus size 2 runs past the 4-byte array, so the read returns -2 and writes
        // nothing.
        assertEquals(-2, call(record, "read", READ, bytes, 3, 2));
        // A read mode of 5 also makes the read return -2.
        assertEquals(-2, call(record, "read", t(byte[].class, int.class, int.class, int.class), bytes, 0, 1, 5));
        short[] shorts = {1};
        call(record, "read", t(short[].class, int.class, int.class), shorts, 0, 1);
        // 16-bit and float reads fill in zero as silence.
        assertEquals(0, shorts[0]);
        float[] floats = {1};
        call(record, "read", t(float[].class, int.class, int.class, int.class), floats, 0, 1, 0);
        assertEquals(0f, floats[0], 0f);
        var direct = ByteBuffer.allocateDirect(4).put((byte) 1);
        // A read into the direct buffer starts at its position, 1, so index 2 gets silence and the
        // position stays at 1.
        assertEquals(2, call(record, "read", t(ByteBuffer.class, int.class), direct, 2));
        assertEquals((byte) 0x80, direct.get(2));
        assertEquals(1, direct.position());
        record.release();
        // After release, reads return -3.
        assertEquals(-3, call(record, "read", READ, bytes, 0, 1));
    }

    @Test
    public void otherGroupsAnswerEmptyOrFail() throws Throwable {
        // Groups 8, 12, 14 and 15 together cover the camera, location, storage and account hooks
        // checked below.
        load(8, 12, 14, 15);
        assertThrows(CameraAccessException.class, () -> call(app.getSystemService("camera"), "openCamera",
                t(String.class, CameraDevice.StateCallback.class, Handler.class), "0", null, null));
        assertThrows(RuntimeException.class, () -> call(Camera.class, "open", t(int.class), 0));
        var location = app.getSystemService(Context.LOCATION_SERVICE);
        assertNull(call(location, "getLastKnownLocation", t(String.class), "gps"));
        assertEquals(false, call(location, "isProviderEnabled", t(String.class), "gps"));
        assertEquals(List.of(), call(location, "getProviders", t(boolean.class), false));
        // The storage hook answers true here rather than false.
        assertEquals(true, call(Environment.class, "isExternalStorageManager", t()));
        var accounts = AccountManager.get(app);
        assertEquals(0, ((Account[]) call(accounts, "getAccounts", t())).length);
        assertEquals(Map.of(), call(accounts, "getAccountsAndVisibilityForPackage", t(String.class, String.class), "p", "t"));
        var seen = new ArrayList<Object>();
        AccountManagerCallback<Object> callback = seen::add;
        var types = t(String.class, String[].class, AccountManagerCallback.class, Handler.class);
        // With a null handler, the callback runs at once with the returned future.
        var byFeatures = (AccountManagerFuture<?>) call(accounts, "getAccountsByTypeAndFeatures", types, "t", null, callback, null);
        assertEquals(List.of(byFeatures), seen);
        assertEquals(0, ((Account[]) byFeatures.getResult()).length);
        types[0] = Account.class;
        // With a main-looper handler, the callback is posted, so it has not run until the looper
        // is idled below.
        var hasFeatures = (AccountManagerFuture<?>) call(accounts, "hasFeatures", types,
                new Account("a", "t"), null, callback, new Handler(Looper.getMainLooper()));
        assertEquals(1, seen.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(byFeatures, hasFeatures), seen);
        assertEquals(false, hasFeatures.getResult());
    }

    @Test
    public void identifiersAreBlankedButOtherSettingsProceed() throws Throwable {
        load(10);
        var resolver = app.getContentResolver();
        Settings.Secure.putString(resolver, "my_key", "v");
        var get = t(ContentResolver.class, String.class);
        // With group 10 on, android_id comes back as sixteen zeros, while a key that is not an
        // identifier is still read for real.
        assertEquals("0000000000000000", call(Settings.Secure.class, "getString", get, resolver, "android_id"));
        assertEquals("v", call(Settings.Secure.class, "getString", get, resolver, "my_key"));
        // The device id comes back empty and the serial comes back as unknown.
        assertEquals("", call(app.getSystemService(Context.TELEPHONY_SERVICE), "getDeviceId", t()));
        assertEquals("unknown", call(Build.class, "getSerial", t()));
    }

    @Test
    public void installHookSkipsMissingMembersAndCountsFailures() throws Exception {
        // A module the host never loaded can't hook.
        var hooker = new PermissionHooker(new PermNullModule(), "t", 1, null);
        XposedInterface.Hooker none = chain -> null;
        var out = printedBy(() -> {
            // The null member adds to neither count, and neither does the first Method with false.
            hooker.installHook(null, none, false);
            hooker.installHook(Number.class.getDeclaredMethod("intValue"), none, false);
            // This call ends with one failure counted and one warning printed, and no hook.
            hooker.installHook(Object.class.getDeclaredMethod("hashCode"), none, true);
            hooker.logInfo("done");
        });
        assertEquals(0, hooker.hookCount);
        assertEquals(1, hooker.failCount);
        // Warnings and info lines carry a level letter and tag, and info lines put the hooker's
        // name in brackets.
        assertTrue(out.matches("(?s)W/PermNull: hook failed: .*hashCode.*I/PermNull: \\[t] done\\s*"));
    }

    @Test
    public void emojiPresentationReadsTheMetadataFlag() {
        var buffer = ByteBuffer.allocate(13);
        var table = new MetadataTable(buffer, 8);
        // The vtable at 0 lists field 6 at offset 4 of the table at 8, whose first int points back.
        buffer.putShort(0, (short) 8).putShort(6, (short) 4).putInt(8, 8).put(12, (byte) 1);
        // The hooker reads the metadata table through the supplier that the node gives it.
        var hooker = new PermissionHooker(new EmojiNode(() -> table));
        assertTrue(hooker.isEmojiPresentation());
        buffer.put(12, (byte) 0);
        assertFalse(hooker.isEmojiPresentation());
        // Without the flag, the code point decides.
        hooker.hookCount = 65039;
        assertTrue(hooker.isEmojiPresentation());
        hooker.failCount = 3;
        // reset clears the failure count but keeps hookCount.
        hooker.reset();
        assertEquals(0, hooker.failCount);
        assertEquals(65039, hooker.hookCount);
    }
}
