/*
 * Restarts the apps waiting for one: force-stops the running packages among PrefsSyncStore's
 * pending stops (CoroutineTask mode 0), drops from the pending set those no longer running, and
 * publishes the outcome through the same two values as TaskRunner kinds 0 and 2: the flag is
 * set when the stop failed, and the message tells how many were restarted and how many still run.
 */
package unnamed;

import android.content.Context;

import io.github.sweetpotato_digua.mbpu.App;

import java.util.HashSet;

public final class ContextTask extends SuspendLambdaBase implements LambdaFunction {
    public final Context context;
    public final MutableValue flag;
    public final MutableValue message;
    public final int kind;

    public ContextTask(Context context, MutableValue flag, MutableValue message, ResumeHandle completion, int kind) {
        super(2, completion);
        this.context = context;
        this.flag = flag;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object value) {
        return new ContextTask(context, flag, message, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContextTask) create((ResumeHandle) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StateFactory.checkResult(result);
        String text;
        boolean failed;
        try {
            var store = ((App) context.getApplicationContext()).store;
            var pending = store.getPendingStops();
            var report = (StopReport) new CoroutineTask(pending, this, 0).invokeSuspend(UnitValue.INSTANCE);
            failed = report.reason.startsWith("failed:");
            if (failed) {
                text = context.getString(R.string.common_alerts_internal_error);
            } else {
                // A pending package that was not running, or is no longer, starts afresh next time.
                var stopped = new HashSet<>(pending);
                stopped.removeAll(report.stillRunning);
                store.removePendingStops(stopped);
                text = context.getString(R.string.kpu_messages_restart_done,
                        report.running.size() - report.stillRunning.size(), report.stillRunning.size());
            }
        } catch (RuntimeException e) {
            failed = true;
            text = context.getString(R.string.common_alerts_internal_error);
        }
        Utils.setBusy(flag, failed);
        message.setValue(text);
        return UnitValue.INSTANCE;
    }
}
