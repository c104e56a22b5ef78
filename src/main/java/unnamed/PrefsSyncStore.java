/*
 * Stores per-package masks, a set of packages pending a stop and a search history in a private
 * SharedPreferences file, and mirrors the "cfg:" entries into a second instance set through
 * setActivePrefs. setConfig writes the local value and adds its key to the "dirty_config" set.
 * scheduleSync then queues at most one task on the shared executor. pushDirtyConfig copies dirty
 * and missing entries to the active instance, then clears the marks whose value has not changed
 * since. getConfigs merges both stores and lets dirty local values win. Every read-modify-write of
 * the string sets and the scheduling flags holds lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import io.github.sweetpotato_digua.mbpu.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsSyncStore {
    // 单线程执行器，用于在后台同步配置
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(1));

    /**
     * Null disables syncing. It is written only under lock but read without it in getConfigs,
     * hence volatile.
     */
    public volatile SharedPreferences activePrefs;

    /**
     * Guards the read-modify-write of the "pending_stop" and "dirty_config" sets, activePrefs
     * changes and the two scheduling flags.
     */
    public final Object lock = new Object();

    public final SharedPreferences prefs;
    /**
     * syncScheduled stays true while a task is queued, so scheduleSync never queues a second one;
     * pendingSync is raised on every accepted request.
     */
    public boolean pendingSync, syncScheduled;

    public PrefsSyncStore(App app) {
        prefs = app.getApplicationContext().getSharedPreferences("permnull", Context.MODE_PRIVATE);
    }

    public void removePendingStops(Set<String> packages) {
        if (packages == null || packages.isEmpty()) return;
        synchronized (lock) {
            var set = getPendingStops();
            if (set.removeAll(packages)) {
                prefs.edit().putStringSet("pending_stop", set).apply();
            }
        }
    }

    public void addPendingStop(String packageName) {
        // This one package name is never recorded; getPendingStops also strips it from sets stored
        // earlier.
        if ("io.github.example_user.mbpu".equals(packageName)) return;
        synchronized (lock) {
            var set = getPendingStops();
            if (set.add(packageName)) {
                prefs.edit().putStringSet("pending_stop", set).apply();
            }
        }
    }

    public HashSet<String> getPendingStops() {
        // A fresh copy, so callers can change it and write it back without touching the set
        // instance SharedPreferences returned.
        var set = getStringSetSafe("pending_stop");
        if (set.remove("io.github.example_user.mbpu")) prefs.edit().putStringSet("pending_stop", set).apply();
        return set;
    }

    public void setConfig(int mask, String pkg) {
        // Only letters, digits, dots and underscores pass, and null fails too, so the name fits
        // inside a preference key.
        if (pkg == null || !pkg.matches("[A-Za-z0-9._]+")) {
            Unreachable.fail("invalid package name");
            return;
        }
        var key = "cfg:" + pkg;
        // A zero mask means no config, so the key is removed rather than stored as an encoded
        // zero.
        var value = (mask == 0 ? null : PermissionGroups.encode(mask));

        SharedPreferences target;
        synchronized (lock) {
            // Removals are marked dirty as well, so the push also deletes the key from the active
            // instance. Example: setConfig(0, "a.b") removes "cfg:a.b" and "changed_at_a.b" and
            // adds "cfg:a.b" to the dirty set.
            var dirty = getStringSetSafe("dirty_config");
            dirty.add(key);

            var edit = prefs.edit();
            if (value == null) {
                edit.remove(key);
                edit.remove("changed_at_" + pkg);
            } else {
                edit.putString(key, value);
                edit.putLong("changed_at_" + pkg, System.currentTimeMillis());
            }

            // Value, timestamp and dirty mark go out in one edit under the lock, so a push
            // snapshot never sees the value without its mark.
            edit.putStringSet("dirty_config", dirty).apply();
            target = activePrefs;
        }

        if (target != null) scheduleSync(target);
    }

    public void setActivePrefs(SharedPreferences p) {
        boolean changed;
        synchronized (lock) {
            // Setting the same instance again does not reschedule; setting null only stops later
            // syncs.
            changed = (activePrefs != p);
            activePrefs = p;
        }
        if (p != null && changed) scheduleSync(p);
    }

    public ArrayList<String> getSearchHistory() {
        var list = new ArrayList<String>();
        var raw = getStringOr("search_history", "");
        if (raw.isEmpty()) return list;

        boolean updated = false;
        // Entries are trimmed. Those shorter than two characters are dropped, duplicates are kept
        // once, and at most ten entries are kept, in stored order.
        for (var part : raw.split("\n")) {
            var trimmed = part.trim();
            // Only a dropped short entry triggers the rewrite; removed duplicates or entries past
            // the tenth do not. Example: "ab\nx\nab" yields [ab] and stores "ab".
            if (trimmed.length() < 2) updated = true;
            else if (!list.contains(trimmed)) {
                list.add(trimmed);
                if (list.size() >= 10) break;
            }
        }
        if (updated) prefs.edit().putString("search_history", String.join("\n", list)).apply();
        return list;
    }

    public LinkedHashMap<String, Integer> getConfigs() {
        var out = new LinkedHashMap<String, Integer>();
        var result = new LinkedHashMap<String, String>();
        Map<String, ?> all = new LinkedHashMap<>();
        HashSet<String> dirtySnapshot;

        // If getAll throws, all stays empty. Only the active instance's entries then remain, and
        // dirty keys are removed from the result.
        synchronized (lock) {
            try {
                all = prefs.getAll();
            } catch (Throwable ignored) {
            }
            dirtySnapshot = getStringSetSafe("dirty_config"); // 在锁内快照
        }

        // Merge order is local "cfg:" strings first, then the active instance's values over them.
        // Each dirty key then takes its local value again, or is dropped when it is absent
        // locally. Example: local cfg:a=x, remote cfg:a=y and cfg:b=z, with dirty {cfg:a}, gives
        // a=x, b=z.
        for (var e : all.entrySet()) {
            if (e.getKey() != null && e.getKey().startsWith("cfg:")) {
                if (e.getValue() instanceof String) result.put(e.getKey(), (String) e.getValue());
            }
        }

        var current = activePrefs;
        if (current != null) {
            try {
                for (var e : current.getAll().entrySet()) {
                    if (e.getKey() != null && e.getKey().startsWith("cfg:")) {
                        if (e.getValue() instanceof String)
                            result.put(e.getKey(), (String) e.getValue());
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        for (var k : dirtySnapshot) {
            var v = all.get(k);
            if (v instanceof String) result.put(k, (String) v);
            else result.remove(k);
        }

        for (var e : result.entrySet()) {
            // Strips the four-character "cfg:" prefix; a bare "cfg:" key is skipped.
            var pkg = e.getKey().substring(4);
            if (!pkg.isEmpty()) out.put(pkg, PermissionGroups.decode(e.getValue()));
        }
        return out;
    }

    public void scheduleSync(SharedPreferences p) {
        synchronized (lock) {
            if (activePrefs != p) return; // 仅为当前活动实例调度
            pendingSync = true;
            if (syncScheduled) return;    // 同一时间仅有一个待执行任务
            syncScheduled = true;
        }
        try {
            executor.execute(new CallbackRunnable(4, this, p));
        } catch (Throwable t) {
            synchronized (lock) {
                syncScheduled = false;
            }
        }
    }

    public String getStringOr(String key, String defaultVal) {
        try {
            var value = prefs.getString(key, defaultVal);
            // A stored null, or a value of another type (its ClassCastException is a
            // RuntimeException), both yield the default.
            return value == null ? defaultVal : value;
        } catch (RuntimeException e) {
            return defaultVal;
        }
    }

    public HashSet<String> getStringSetSafe(String key) {
        try {
            var value = prefs.getStringSet(key, null);
            return value == null ? new HashSet<>() : new HashSet<>(value);
        } catch (RuntimeException e) {
            return new HashSet<>();
        }
    }

    // 把本地配置写入当前活动实例，写入成功后清除未再变化的脏标记
    public void pushDirtyConfig(SharedPreferences target) {
        // Runs in three phases: snapshot under the lock, write to target without it, then clear
        // marks under the lock again. Any RuntimeException ends the push, and the marks not yet
        // cleared are kept for the next run.
        try {
            Map<String, ?> localAll;
            HashSet<String> dirty;

            synchronized (lock) {
                if (activePrefs != target) return;
                localAll = prefs.getAll();
                dirty = getStringSetSafe("dirty_config");
            }

            int handled = 0;
            var current = target.getAll();
            var edit = target.edit();
            HashSet<String> clear = new HashSet<>();

            // Fills gaps only: a non-dirty local entry is copied when target lacks that key, and
            // is never written over a value target already holds.
            Iterator<? extends Map.Entry<String, ?>> iterator = localAll.entrySet().iterator();
            while (iterator.hasNext()) {
                var e = iterator.next();
                var k = e.getKey();
                var v = e.getValue();
                if (k != null && k.startsWith("cfg:")
                        && v instanceof String
                        && !dirty.contains(k)
                        && !current.containsKey(k)) {
                    edit.putString(k, (String) v);
                    handled++;
                }
            }

            // Dirty keys are forced to the local state and deleted from target when the local
            // value is gone. Each one counts as handled even if target had no such key.
            for (var k : dirty) {
                var v = localAll.get(k);
                if (v instanceof String) edit.putString(k, (String) v);
                else edit.remove(k);
                handled++;
            }

            if (handled == 0) return;
            // commit is synchronous; if it fails, every dirty mark stays so the next sync retries.
            if (!edit.commit()) return;

            synchronized (lock) {
                if (activePrefs != target) return;
                var latestDirty = getStringSetSafe("dirty_config");
                var latestLocal = prefs.getAll();
                // A mark is cleared only if it is still present and the local value still equals
                // the value that was pushed. A setConfig during the push therefore keeps its key
                // dirty.
                for (var k : dirty) {
                    if (!latestDirty.contains(k)) continue;
                    if (Objects.equals(localAll.get(k), latestLocal.get(k))) clear.add(k);
                }
                if (!clear.isEmpty()) {
                    latestDirty.removeAll(clear);
                    prefs.edit().putStringSet("dirty_config", latestDirty).apply();
                }
            }
        } catch (RuntimeException e) {
        }
    }
}
