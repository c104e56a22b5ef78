package unnamed;

/**
 * Builds its combined context on first use. A cancel that arrives before any use is stored as
 * CANCELLED_MARKER.
 */
public final class LazyCoroutineScope implements CoroutineScope, RememberListener {
    public final TaskContext baseContext;
    public final LazyCoroutineScope lock;
    public volatile TaskContext combinedContext;

    public LazyCoroutineScope(TaskContext baseContext) {
        this.baseContext = baseContext;
        this.lock = this;
    }

    @Override
    public TaskContext getCoroutineContext() {
        // The volatile read avoids locking once a context exists. The lock below re-checks so only
        // one context is ever built.
        TaskContext ctx = combinedContext;
        if (ctx == null || ctx == CANCELLED_MARKER) {
            TaskDispatcher dispatcher = (TaskDispatcher) baseContext.get(TaskDispatcher.KEY);
            TaskContext dispatcherContext;
            if (dispatcher != null) {
                dispatcherContext = new ScopedDispatcher(dispatcher, this);
            } else {
                dispatcherContext = BlankContext.EMPTY;
            }
            synchronized (lock) {
                ctx = combinedContext;
                if (ctx == null) {
                    CancellableJob job = (CancellableJob) baseContext.get(CommonKeys.JOB);
                    JobBase newJob = new ScopeJob(job);
                    ctx = baseContext.plus(newJob).plus(BlankContext.EMPTY).plus(dispatcherContext);
                } else if (ctx == CANCELLED_MARKER) {
                    CancellableJob job = (CancellableJob) baseContext.get(CommonKeys.JOB);
                    JobBase newJob = new ScopeJob(job);
                    newJob.complete(new CancelSignal(0));
                    ctx = baseContext.plus(newJob).plus(BlankContext.EMPTY).plus(dispatcherContext);
                }
                combinedContext = ctx;
            }
        }
        return ctx;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        cancelJob();
    }

    @Override
    public void onAbandoned() {
        cancelJob();
    }

    public void cancelJob() {
        synchronized (lock) {
            TaskContext ctx = combinedContext;
            // Nothing to cancel yet. The marker makes the next getCoroutineContext() create an already-cancelled
            // job.
            if (ctx == null) {
                combinedContext = CANCELLED_MARKER;
            } else {
                CancelSignal cancellation = new CancelSignal(0);
                CancellableJob job = (CancellableJob) ctx.get(CommonKeys.JOB);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
    }

    public static final MarkerContext CANCELLED_MARKER = new MarkerContext(0);
}
