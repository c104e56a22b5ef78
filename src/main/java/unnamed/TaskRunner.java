package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Runs one of four actions chosen by kind. Each field holds a different type for each kind and is
 * cast inside run, so a kind paired with the wrong argument types fails with ClassCastException.
 */
public final class TaskRunner implements Task {
    public final Object target;
    public final Object context;
    public final Object secondary;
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

    /**
     * This constructor takes target before context, the reverse of the other one. Both fill the
     * same fields, so callers must match the argument order to the constructor they call.
     */
    public TaskRunner(
        Object target,
        Context context1,
        MutableValue secondary,
        MutableValue primary,
        int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.context = context1;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        Object context = this.context;
        Object target = this.target;

        switch (kind) {
            case 0:
                Context context2 = (Context) context;
                ObservableState valueSource = (ObservableState) target;
                MutableValue mutableValue = (MutableValue) secondary;
                MutableValue mutableValue2 = (MutableValue) primary;
                // Builds a plain-text report with one key=value pair per line. A missing locale
                // override prints as an empty value rather than "null".
                DebugInfo debugInfo = (DebugInfo) valueSource.getValue();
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
                Locale value = (Locale) LocaleState.localeOverride.getValue();
                String languageTag = value != null ? value.toLanguageTag() : null;
                stringBuilder.append("locale=".concat(languageTag == null ? "" : languageTag));
                stringBuilder.append('\n');
                String string = stringBuilder.toString();

                // With no clipboard service the copy is skipped, but the busy flag and the message
                // below are still set.
                ClipboardManager clipboardManager = context2.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText("MBPU debug", string)
                    );
                }

                Utils.setBusy(mutableValue, false);
                String string2 = context2.getString(R.string.kpu_messages_debug_copied);
                // Throws NullPointerException if the lookup yields null, before any message is
                // published.
                string2.getClass();
                mutableValue2.setValue(string2);
                return unit;

            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) target;
                Context context3 = (Context) context;
                MutableValue secondaryValue = (MutableValue) secondary;
                MutableValue mutableValue3 = (MutableValue) primary;
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    new ContextTask(context3, secondaryValue, mutableValue3, null, 6),
                    3
                );
                return unit;

            case 2:
                Task task = (Task) target;
                Context context4 = (Context) context;
                MutableValue mutableValue4 = (MutableValue) secondary;
                MutableValue mutableValue5 = (MutableValue) primary;
                Object result;
                // Any Throwable from the task is caught and turned into a Failure, so nothing
                // propagates out of run.
                try {
                    task.run();
                    result = unit;
                } catch (Throwable throwable) {
                    result = new Failure(throwable);
                }

                if (ResultUtils.exceptionOrNull(result) != null) {
                    Utils.setBusy(mutableValue4, true);
                    String string3 = context4.getString(R.string.common_alerts_internal_error);
                    string3.getClass();
                    mutableValue5.setValue(string3);
                }
                return unit;

            // Any kind other than 0, 1 or 2 lands here.
            default:
                Float float_ = (Float) context;
                RangeSliderState rangeSliderState = (RangeSliderState) target;
                Float float2 = (Float) secondary;
                MotionSpec rangeTarget = (MotionSpec) primary;

                // Float.equals compares bit patterns, so NaN matches NaN while 0.0 against -0.0
                // counts as a change.
                if (!float_.equals(rangeSliderState.start) || !float2.equals(rangeSliderState.end)) {
                    rangeSliderState.start = float_;
                    rangeSliderState.end = float2;
                    rangeSliderState.animation = new TargetMotion(
                        rangeTarget,
                        ObjectUtils.CONVERTER,
                        float_,
                        float2,
                        null
                    );
                    // Runs only when a bound actually changed. Equal bounds leave the state and
                    // its animation untouched.
                    rangeSliderState.flags.visible.setValue(Boolean.TRUE);
                    rangeSliderState.dirty = false;
                    rangeSliderState.pending = true;
                }
                return unit;
        }
    }
}
