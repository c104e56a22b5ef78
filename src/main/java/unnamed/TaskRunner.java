/*
 * Runs one of four actions chosen by kind, casting four untyped fields to what that action needs.
 * Kind 0 copies a debug report to the clipboard; kind 1 launches a coroutine running a
 * ContextTask; kind 2 runs a Task and reports a failure; any other kind updates a range slider
 * state. Both constructors fill the same fields and differ only in parameter order and declared
 * types, so callers must pass objects matching the kind or run throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

import java.util.Locale;

public final class TaskRunner implements Task {
    /**
     * ObservableState, CoroutineScope, Task or RangeSliderState, for kind 0, 1, 2 and the rest.
     */
    public final Object target;
    /**
     * A Context for kinds 0 to 2, the new start Float otherwise.
     */
    public final Object context;
    /**
     * Busy-flag MutableValue for kinds 0 to 2, the new end Float otherwise.
     */
    public final Object secondary;
    /**
     * Message MutableValue for kinds 0 to 2, the MotionSpec otherwise.
     */
    public final Object primary;
    public final int kind;

    public TaskRunner(
        Object context,
        ObservableState target,
        Object secondary,
        Object primary,
        int kind
    ) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TaskRunner(
        Object target,
        Context context,
        MutableValue secondary,
        MutableValue primary,
        int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object run() {
        UnitValue unit = UnitValue.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        Object context = this.context;
        Object target = this.target;

        switch (this.kind) {
            case 0:
                Context copyContext = (Context) context;
                ObservableState debugInfoSource = (ObservableState) target;
                MutableValue copyBusyFlag = (MutableValue) secondary;
                MutableValue copyMessage = (MutableValue) primary;
                // The report reads one snapshot of the state and writes one key=value line per
                // item.
                DebugInfo debugInfo = (DebugInfo) debugInfoSource.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("MBPU debug\n");
                stringBuilder.append("time=" + System.currentTimeMillis());
                stringBuilder.append('\n');
                stringBuilder.append("uptime=" + SystemClock.elapsedRealtime());
                stringBuilder.append('\n');
                stringBuilder.append("version=".concat(debugInfo.versionName));
                stringBuilder.append('\n');
                stringBuilder.append("lsposed=".concat(debugInfo.lsposedVersion));
                stringBuilder.append('\n');
                stringBuilder.append("root=" + debugInfo.rootState);
                stringBuilder.append('\n');
                stringBuilder.append("enabled_configs=" + debugInfo.enabledConfigs);
                stringBuilder.append('\n');
                stringBuilder.append("pending_restart=" + debugInfo.pendingRestart);
                stringBuilder.append('\n');
                stringBuilder.append("android=".concat(debugInfo.androidVersion));
                stringBuilder.append('\n');
                stringBuilder.append("abi=".concat(debugInfo.abi));
                stringBuilder.append('\n');
                Locale locale = (Locale) LocaleState.localeOverride.getValue();
                String languageTag = locale != null ? locale.toLanguageTag() : null;
                // An empty string stands in when no locale override is set.
                stringBuilder.append("locale=".concat(languageTag == null ? "" : languageTag));
                stringBuilder.append('\n');
                String reportText = stringBuilder.toString();

                // Without a ClipboardManager nothing is copied, yet the busy flag is still cleared
                // and the copied message still set.
                ClipboardManager clipboardManager = copyContext.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText("MBPU debug", reportText)
                    );
                }

                Utils.setBusy(copyBusyFlag, false);
                String copiedText = copyContext.getString(R.string.kpu_messages_debug_copied);
                // getClass() throws NullPointerException if getString returned null, before the
                // message is set.
                copiedText.getClass();
                copyMessage.setValue(copiedText);
                return unit;

            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) target;
                Context launchContext = (Context) context;
                MutableValue launchBusyFlag = (MutableValue) secondary;
                MutableValue launchMessage = (MutableValue) primary;
                // Only starts the work; the ContextTask runs on the scope later, so this branch
                // returns without waiting.
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    new ContextTask(launchContext, launchBusyFlag, launchMessage, null, 6),
                    3
                );
                return unit;

            case 2:
                Task task = (Task) target;
                Context errorContext = (Context) context;
                MutableValue errorBusyFlag = (MutableValue) secondary;
                MutableValue errorMessage = (MutableValue) primary;
                Object result;
                // Every Throwable from the task is caught and wrapped in Failure, so this branch
                // does not throw it on.
                try {
                    task.run();
                    result = unit;
                } catch (Throwable throwable) {
                    result = new Failure(throwable);
                }

                // On failure the busy flag is set to true and the message gets the internal-error
                // string; success leaves both untouched.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    Utils.setBusy(errorBusyFlag, true);
                    String errorText = errorContext.getString(R.string.common_alerts_internal_error);
                    errorText.getClass();
                    errorMessage.setValue(errorText);
                }
                return unit;

            default:
                Float newStart = (Float) context;
                RangeSliderState rangeSliderState = (RangeSliderState) target;
                Float newEnd = (Float) secondary;
                MotionSpec rangeTarget = (MotionSpec) primary;

                // Float.equals compares bit patterns, so NaN equals itself while 0.0 and -0.0
                // differ; when both ends match, nothing changes and no animation restarts.
                if (!newStart.equals(rangeSliderState.start) || !newEnd.equals(rangeSliderState.end)) {
                    rangeSliderState.start = newStart;
                    rangeSliderState.end = newEnd;
                    // A new TargetMotion from start to end with the given MotionSpec replaces the
                    // previous one, then the slider is made visible with dirty false and pending
                    // true.
                    rangeSliderState.animation = new TargetMotion(
                        rangeTarget,
                        ObjectUtils.CONVERTER,
                        newStart,
                        newEnd,
                        null
                    );
                    rangeSliderState.flags.visible.setValue(Boolean.TRUE);
                    rangeSliderState.dirty = false;
                    rangeSliderState.pending = true;
                }
                return unit;
        }
    }
}
