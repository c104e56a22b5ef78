/*
 * Stand-in for the coroutine runtime: launch, and the job of a launched coroutine, a child of the
 * scope's job. The first step runs through the context's dispatcher (at once when it has none) and
 * is skipped when the job was cancelled before. The outcome completes the job; a failure other than
 * a cancel goes to the thread's uncaught-exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineLauncher extends ScopeJob implements ResumeHandle, CoroutineScope {
    public final TaskContext context;

    private CoroutineLauncher(TaskContext parent) {
        super((CancellableJob) parent.get(CommonKeys.JOB));
        this.context = parent.plus(this);
    }

    /** Starts block(scope, completion); bit 1 of defaultsMask leaves context out. */
    public static CancellableJob launch(CoroutineScope scope, TaskContext context, LambdaFunction block, int defaultsMask) {
        TaskContext parent = scope.getCoroutineContext();
        if ((defaultsMask & 1) == 0) parent = parent.plus(context);
        CoroutineLauncher job = new CoroutineLauncher(parent);
        Runnable start = () -> {
            if (job.completed) return;
            Object result;
            try {
                result = block.invoke(job, job);
            } catch (Throwable exception) {
                result = new Failure(exception);
            }
            if (result != SuspendState.COROUTINE_SUSPENDED) job.resumeWith(result);
        };
        TaskDispatcher dispatcher = (TaskDispatcher) job.context.get(TaskDispatcher.KEY);
        if (dispatcher != null) {
            dispatcher.dispatch(job.context, start);
        } else {
            start.run();
        }
        return job;
    }

    @Override
    public TaskContext getCoroutineContext() {
        return context;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = ResultUtils.exceptionOrNull(result);
        if (complete(failure) && failure != null && !(failure instanceof CancellationException)) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
        }
    }
}
