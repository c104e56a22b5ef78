package unnamed;

/**
 * Builds its combined context on first use. A cancel that arrives before any use is stored as
 * EMPTY_MARKER.
 */
public final class LazyCoroutineScope implements CoroutineScope, RememberListener {
    public final TaskContext baseContext;
    public final LazyCoroutineScope merged;
    public volatile TaskContext combinedContext;

    public LazyCoroutineScope(TaskContext baseContext) {
        this.baseContext = baseContext;
        this.merged = this;
    }

    @Override
    public TaskContext f() {
        // The volatile read avoids locking once a context exists. The lock below re-checks so only
        // one context is ever built.
        TaskContext ctx = combinedContext;
        if (ctx == null || ctx == EMPTY_MARKER) {
            TaskDispatcher et = (TaskDispatcher) baseContext.l(TaskDispatcher.f);
            TaskContext eventCtx;
            if (et != null) {
                eventCtx = new ScopedDispatcher(et, this);
            } else {
                eventCtx = BlankContext.e;
            }
            synchronized (merged) {
                ctx = combinedContext;
                if (ctx == null) {
                    CancellableJob job = (CancellableJob) baseContext.l(CommonKeys.V);
                    JobBase newJob = new ScopeJob(job);
                    ctx = baseContext.i(newJob).i(BlankContext.e).i(eventCtx);
                } else if (ctx == EMPTY_MARKER) {
                    CancellableJob job = (CancellableJob) baseContext.l(CommonKeys.V);
                    JobBase newJob = new ScopeJob(job);
                    newJob.A(new CancelSignal(0));
                    ctx = baseContext.i(newJob).i(BlankContext.e).i(eventCtx);
                }
                combinedContext = ctx;
            }
        }
        ctx.getClass();
        return ctx;
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        cancelJob();
    }

    @Override
    public void g() {
        cancelJob();
    }

    public void cancelJob() {
        synchronized (merged) {
            TaskContext ctx = combinedContext;
            // Nothing to cancel yet. The marker makes the next f() create an already-cancelled
            // job.
            if (ctx == null) {
                combinedContext = EMPTY_MARKER;
            } else {
                CancelSignal cancellation = new CancelSignal(0);
                CancellableJob job = (CancellableJob) ctx.l(CommonKeys.V);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
    }

    public static final MarkerContext EMPTY_MARKER = new MarkerContext(0);
}
