/*
 * The app's start. It creates the app's PrefsSyncStore and hands it the framework's remote
 * preferences group as the active instance, so every setConfig is mirrored to the module.
 */
package io.github.sweetpotato_digua.mbpu;

import android.app.Application;

import io.github.libxposed.api.XposedHost;
import unnamed.PrefsSyncStore;

public final class App extends Application {
    public PrefsSyncStore store;

    @Override
    public void onCreate() {
        super.onCreate();
        store = new PrefsSyncStore(this);
        store.setActivePrefs(XposedHost.getRemotePreferences(PermNullModule.GROUP));
    }
}
