/*
 * Stand-in for the libxposed API: the base of a module. The host creates it, calls
 * onPackageLoaded once for each app process, and serves its hooks, logs and remote preferences.
 */
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public abstract class XposedModule implements XposedInterface {
    /** The process the module was loaded into, set by the host. */
    XposedHost host;

    /** Called once for each app process, with its package name and class loader. */
    public void onPackageLoaded(String packageName, ClassLoader classLoader) {
    }

    @Override
    public HookBuilder hook(Method member) {
        return host.hook(member);
    }

    @Override
    public void log(int priority, String tag, String message) {
        log(priority, tag, message, null);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // Priorities are android.util.Log's, VERBOSE (2) to ASSERT (7).
        System.out.println("VDIWEA".charAt(priority - 2) + "/" + tag + ": " + message
                + (throwable == null ? "" : " (" + throwable + ")"));
    }

    public SharedPreferences getRemotePreferences(String group) {
        return XposedHost.getRemotePreferences(group);
    }
}
