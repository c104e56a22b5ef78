package unnamed;

import static org.junit.Assert.*;

import android.content.ClipboardManager;

import io.github.sweetpotato_digua.mbpu.App;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    final App app = (App) RuntimeEnvironment.getApplication();
    final MutableValue flag = StateFactory.mutableStateOf(null);
    final MutableValue message = StateFactory.mutableStateOf(null);

    @Test
    public void copiesDebugReport() {
        var info = new DebugInfo("1.0", "93", true, 2, 1, "14", "arm64-v8a");
        new TaskRunner(app, (ObservableState) () -> info, flag, message, 0).run();
        var report = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(report, report.endsWith("\nversion=1.0\nlsposed=93\nroot=true\nenabled_configs=2\n"
                + "pending_restart=1\nandroid=14\nabi=arm64-v8a\nlocale=\n"));
        assertEquals(List.of(false, "Debug info copied"), List.of(flag.getValue(), message.getValue()));
    }

    @Test
    public void restartsPendingAppsOnScope() throws Exception {
        ShellUtilsTest.named("h4test.r1");
        app.store.addPendingStop("h4test.r1");
        app.store.addPendingStop("h4test.r2");
        new TaskRunner((CoroutineScope) () -> BlankContext.EMPTY, app, flag, message, 1).run();
        assertEquals(Set.of(), app.store.getPendingStops());
        assertEquals(List.of(false, "Restarted: 1, still running: 0"), List.of(flag.getValue(), message.getValue()));
    }

    @Test
    public void failingTaskPublishesInternalError() {
        new TaskRunner((Task) () -> { throw new IllegalStateException(); }, app, flag, message, 2).run();
        assertEquals(List.of(true, "Internal error"), List.of(flag.getValue(), message.getValue()));
    }

    @Test
    public void changedBoundRestartsRangeAnimation() {
        var state = new RangeSliderState(new RangeSliderState.Flags(), 0f, 1f);
        state.dirty = true;
        new TaskRunner(0.5f, state, 1f, new DefaultSpring(3, null), 3).run();
        assertEquals(1f, state.animation.targetValue);
        assertEquals(List.of(true, false, true), List.of(state.flags.visible.getValue(), state.dirty, state.pending));
        var animation = state.animation;
        new TaskRunner(0.5f, state, 1f, null, 3).run();
        assertSame(animation, state.animation);
    }
}
