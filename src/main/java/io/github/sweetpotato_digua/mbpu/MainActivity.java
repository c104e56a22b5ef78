/*
 * The settings screen's start, the launcher activity. It creates the screen on App's store and
 * composes it on a composer that it keeps; the composer composes it again when a state it read
 * changes. The menu key opens the screen's menu.
 */
package io.github.sweetpotato_digua.mbpu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import unnamed.SettingsScreen;
import unnamed.UiComposer;

public final class MainActivity extends Activity {
    public UiComposer composer;
    public SettingsScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        composer = new UiComposer(this);
        screen = new SettingsScreen(this, ((App) getApplication()).store);
        composer.compose(screen, 0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyUp(keyCode, event);
        screen.menuOpen.setValue(true);
        return true;
    }
}
