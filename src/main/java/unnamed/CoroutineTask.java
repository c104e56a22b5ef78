/*
 * Runs one of two suspendable jobs, selected by mode and fed by payload. Mode 0 takes a set of
 * package names and keeps those still running. It force-stops them through the shell, then checks
 * again and returns a StopReport. Mode 1 takes a ClassifierHolder and opens a text classification
 * session for its context, tagged by its widget kind. It stores the session on the holder and
 * returns it. invoke always works on a fresh copy made by create, which keeps the same payload and
 * mode but binds the new completion.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CoroutineTask extends SuspendLambdaBase implements LambdaFunction {
    /**
     * In mode 0 this holds a Set of package names, in mode 1 a ClassifierHolder; create and
     * invokeSuspend cast it according to mode, so the two must agree.
     */
    public final Object payload;
    public final int mode;

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object value) {
        // The value argument is ignored; only the completion changes between this instance and the
        // copy.
        switch (this.mode) {
            case 0:
                return new CoroutineTask((Set) this.payload, completion, 0);
            default:
                return new CoroutineTask((ClassifierHolder) this.payload, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UnitValue result = UnitValue.INSTANCE;
        CoroutineScope taskScope = (CoroutineScope) scope;
        ResumeHandle continuation = (ResumeHandle) completion;
        // Both branches do the same thing: copy this task with the given completion and start it
        // with the unit value as the first result.
        switch (this.mode) {
            case 0:
                return ((CoroutineTask) create(continuation, taskScope)).invokeSuspend(result);
            default:
                return ((CoroutineTask) create(continuation, taskScope)).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String purpose;
        switch (this.mode) {
            case 0:
                StateFactory.checkResult(result);
                LinkedHashSet running = ShellUtils.findRunningProcesses((Set) this.payload);
                EmptyItems none = EmptyItems.INSTANCE;
                StopReport report;
                // If none of the requested packages is running, no shell command is issued and the
                // report carries two empty sets and "none-running".
                if (running.isEmpty()) {
                    report = new StopReport(none, none, "none-running");
                } else {
                    ShellResult stopResult;
                    if (running.isEmpty()) {
                        stopResult = new ShellResult(0, "", false);
                    } else {
                        // Only plain package names are passed to the shell
                        ArrayList packages = new ArrayList<>();
                        for (String item : (LinkedHashSet<String>) running) {
                            // For example "a.b_c" is kept, while "a;b" or a name with a space is
                            // dropped.
                            if (item != null && item.matches("[A-Za-z0-9._]+")) {
                                packages.add(item);
                            }
                        }
                        // If every name was filtered out, the result is a failure with exit code
                        // -1, which leads to a "failed:" report below.
                        if (packages.isEmpty()) {
                            stopResult = new ShellResult(-1, "no valid package", false);
                        } else {
                            StringBuilder output = new StringBuilder();
                            int exitCode = 0;
                            int batchEnd;
                            // Stop the packages in batches of five per shell call
                            for (int batchStart = 0; batchStart < packages.size(); batchStart = batchEnd) {
                                // Each batch script starts with failed=0. Each force-stop is
                                // capped at 5 seconds, and a non-zero exit only sets failed=1, so
                                // the other packages in the batch still run. The final exit
                                // $failed makes the whole batch fail if any one stop failed.
                                StringBuilder commandBuilder = new StringBuilder("failed=0\n");
                                // With 12 packages the batches cover indexes 0-4, 5-9 and 10-11;
                                // Math.min keeps the last sublist inside the list.
                                batchEnd = batchStart + 5;
                                for (String item : (List<String>) packages.subList(batchStart, Math.min(batchEnd, packages.size()))) {
                                    commandBuilder.append("timeout 5 am force-stop ").append(item).append(" || failed=1\n");
                                }
                                ShellResult batchResult = ShellUtils.runShellCommand(commandBuilder.append("exit $failed").toString());
                                output.append(batchResult.output);
                                // A failing batch sets exitCode to 1, but the remaining batches
                                // still run, and all output is joined into one string.
                                if (!batchResult.isSuccess()) {
                                    exitCode = 1;
                                }
                            }
                            stopResult = new ShellResult(exitCode, output.toString(), false);
                        }
                    }
                    // On failure the report keeps the set that was running, an empty second set,
                    // and the combined shell output after "failed:".
                    if (!stopResult.isSuccess()) {
                        report = new StopReport(running, none, "failed:" + stopResult.output);
                    } else {
                        // After a successful stop, only the packages that were stopped are queried
                        // again, so the second set lists those still running.
                        LinkedHashSet afterStop = ShellUtils.findRunningProcesses(running);
                        report = new StopReport(running, afterStop, "ok");
                    }
                }
                return report;
            default:
                purpose = "edittext";
                StateFactory.checkResult(result);
                ClassifierHolder config = (ClassifierHolder) this.payload;
                Context context = config.context;
                WidgetKind widgetKind = config.widgetKind;
                TextClassificationManager textClassifierMgr = context.getSystemService(TextClassificationManager.class);
                int ordinal = widgetKind.ordinal();
                // Ordinal 0 keeps the "edittext" purpose and ordinal 1 uses "textview". Any other
                // ordinal calls Unreachable.fail and returns null without creating a session.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return null;
                    }
                    purpose = "textview";
                }
                TextClassificationContext textClassifierSessionContext = new TextClassificationContext.Builder(
                        context.getPackageName(),
                        purpose).build();
                // The session is written to the holder before it is returned, so code holding the
                // holder can reach it after this job finishes.
                config.session = textClassifierMgr.createTextClassificationSession(textClassifierSessionContext);
                return config.session;
        }
    }

    public CoroutineTask(Object payload, ResumeHandle completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.payload = payload;
    }
}
