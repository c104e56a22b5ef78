package io.github.sweetpotato_digua.mbpu;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

import unnamed.PermissionGroups;
import unnamed.PermissionHooker;

/**
 * The module's start. The framework calls it once for each app process; it reads that package's
 * mask from the remote preferences group the app fills and hooks the groups set in it.
 */
public class PermNullModule extends XposedModule {
    /** The remote preferences group that the app mirrors its "cfg:" entries into. */
    public static final String GROUP = "permnull";

    @Override
    public void onPackageLoaded(String packageName, ClassLoader classLoader) {
        int mask = PermissionGroups.decode(getRemotePreferences(GROUP).getString("cfg:" + packageName, null));
        if (mask == 0) {
            return;
        }
        var hooker = new PermissionHooker(this, packageName, mask, classLoader);
        hooker.installHooks();
        log(Log.INFO, "PermNull", "[" + packageName + "] hooks installed: " + hooker.hookCount
                + ", failed: " + hooker.failCount);
    }
}
