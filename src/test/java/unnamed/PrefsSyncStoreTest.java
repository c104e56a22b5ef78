/*
 * Checks the app's preference store: local package configs, tracked as dirty until pushed, are
 * mirrored into the module's remote group on a background executor. Each test starts with the
 * group detached and attaches it directly when it needs one. The tests cover how local and remote
 * values merge, how a change made during a push leaves one more sync queued, the pending-stop set
 * and search history cleanup.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import io.github.libxposed.api.XposedHost;
import io.github.sweetpotato_digua.mbpu.App;
import io.github.sweetpotato_digua.mbpu.PermNullModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsSyncStoreTest {
    final PrefsSyncStore store = ((App) RuntimeEnvironment.getApplication()).store;
    final SharedPreferences remote = XposedHost.getRemotePreferences(PermNullModule.GROUP);

    /** Waits for the syncs queued so far. */
    static void sync() throws Exception {
        // Only the sync tasks queued before this call are awaited, not any queued later.
        PrefsSyncStore.executor.submit(() -> { }).get();
    }

    /** Detaches the module group after the sync App started. */
    @Before
    public void detach() throws Exception {
        // The App starts its own sync at startup, so the store is detached and that sync drained
        // before each test.
        store.setActivePrefs(null);
        sync();
    }

    /** Refills the module group with cfg entries, attached without a sync. */
    void remote(String... entries) {
        var edit = remote.edit().clear();
        // Arguments alternate package and value, so remote("a.x", "2") writes cfg:a.x = "2".
        for (int i = 0; i < entries.length; i += 2) edit.putString("cfg:" + entries[i], entries[i + 1]);
        edit.commit();
        store.activePrefs = remote;
    }

    @Test
    public void setConfigMirrorsToTheActiveGroup() throws Exception {
        remote();
        // The remote value shows up only after the sync, stored as the decimal string of the mask.
        store.setConfig(5, "com.example.target");
        sync();
        assertEquals("5", remote.getString("cfg:com.example.target", null));
        assertEquals(Map.of("com.example.target", 5), store.getConfigs());
        // A mask of 0 removes the key instead of storing "0", so the group ends up empty.
        store.setConfig(0, "com.example.target");
        sync();
        assertEquals(Map.of(), remote.getAll());
        // A package name containing ';' is refused.
        assertThrows(IllegalArgumentException.class, () -> store.setConfig(1, "a;b"));
    }

    @Test
    public void dirtyLocalValuesWinAndGapsAreFilled() {
        // Set through the store, a.x is marked dirty. c.x and d.x are written raw, so they are
        // not.
        store.setConfig(1, "a.x");
        store.prefs.edit().putString("cfg:c.x", "16").putString("cfg:d.x", "32").commit();
        remote("a.x", "2", "b.x", "4", "c.x", "8");
        // Dirty a.x keeps its local 1 over the remote 2. Remote c.x = 8 beats the clean local 16.
        // d.x exists only locally and fills the gap, while b.x comes from the remote.
        assertEquals(Map.of("a.x", 1, "b.x", 4, "c.x", 8, "d.x", 32), store.getConfigs());
        store.pushDirtyConfig(remote);
        // The push leaves the group holding the merged view shown by getConfigs.
        assertEquals(Map.of("cfg:a.x", "1", "cfg:b.x", "4", "cfg:c.x", "8", "cfg:d.x", "32"), remote.getAll());
    }

    @Test
    public void markSetDuringPushStaysDirtyAndOneSyncIsQueued() throws Exception {
        store.setConfig(1, "a.x");
        store.setConfig(2, "b.x");
        remote();
        var gate = new Semaphore(0);
        // This task holds the single-threaded queue until released, so a sync that gets queued
        // cannot run early.
        PrefsSyncStore.executor.execute(gate::acquireUninterruptibly);
        var pushed = new ArrayList<String>();
        SharedPreferences.OnSharedPreferenceChangeListener midPush = (p, key) -> {
            // The first change event arrives while the push is still writing and marks a.x dirty
            // again.
            if (pushed.add(key) && pushed.size() == 1) store.setConfig(3, "a.x");
        };
        remote.registerOnSharedPreferenceChangeListener(midPush);
        store.pushDirtyConfig(remote);
        // These are read before the queued sync can run: only the mark set during the push stays
        // dirty, and a sync is already queued.
        var dirty = store.getStringSetSafe("dirty_config");
        boolean queued = store.syncScheduled;
        // A further change while a sync is waiting adds no second sync.
        store.setConfig(4, "b.x");
        gate.release();
        sync();
        remote.unregisterOnSharedPreferenceChangeListener(midPush);
        assertEquals(Set.of("cfg:a.x"), dirty);
        assertTrue(queued);
        // The one queued sync pushed both later values.
        assertEquals(4, pushed.size());
        assertEquals(Map.of("cfg:a.x", "3", "cfg:b.x", "4"), remote.getAll());
        assertFalse(store.syncScheduled || store.pendingSync);
    }

    @Test
    public void ownPackageIsNeverPending() {
        // The store's own package is seeded directly into the stored set.
        store.prefs.edit().putStringSet("pending_stop", Set.of("io.github.example_user.mbpu", "a.x")).commit();
        // The own package is never added, and the copy already stored is dropped as well.
        store.addPendingStop("io.github.example_user.mbpu");
        store.addPendingStop("b.x");
        assertEquals(Set.of("a.x", "b.x"), store.prefs.getStringSet("pending_stop", null));
        // Removing c.x, which was never pending, has no effect.
        store.removePendingStops(Set.of("a.x", "c.x"));
        assertEquals(Set.of("b.x"), store.getPendingStops());
    }

    @Test
    public void historyIsTrimmedAndRewrittenOnlyForShortEntries() {
        store.prefs.edit().putString("search_history", " ab \nx\nab").commit();
        // Entries are trimmed, the single-character x is dropped and the duplicate ab is merged.
        // Because the list changed, the cleaned value is written back.
        assertEquals(List.of("ab"), store.getSearchHistory());
        assertEquals("ab", store.prefs.getString("search_history", null));
        var many = "a0\na1\na2\na3\na4\na5\na6\na7\na8\na9\naa";
        store.prefs.edit().putString("search_history", many).commit();
        // Eleven valid entries are cut to ten on reading, but the stored text is left as it was.
        assertEquals(10, store.getSearchHistory().size());
        assertEquals(many, store.prefs.getString("search_history", null));
    }
}
