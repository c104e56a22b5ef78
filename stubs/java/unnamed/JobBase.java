/*
 * Stand-in for the coroutine runtime: a job. It is active until complete() ends it, with a cause
 * when it failed or was cancelled; a cause cancels its children too, and its handlers hear of the end.
 * Cancelling and completing are one step here, so early handlers run with the others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class JobBase implements CancellableJob {
    final ArrayList<JobBase> children = new ArrayList<>();
    private final ArrayList<CompletionCallback> handlers = new ArrayList<>();
    public volatile ChildLink parentLink;
    public boolean completed;
    public Throwable cause;

    @Override
    public ContextKey getKey() {
        return CommonKeys.JOB;
    }

    /** Completes the job with cause (null when it succeeded); false if it had already completed. */
    public boolean complete(Throwable cause) {
        ArrayList<JobBase> children;
        ArrayList<CompletionCallback> handlers;
        synchronized (this) {
            if (completed) return false;
            completed = true;
            this.cause = cause;
            children = new ArrayList<>(this.children);
            handlers = new ArrayList<>(this.handlers);
            this.handlers.clear();
        }
        if (cause != null) {
            for (JobBase child : children) child.cancel(getCancellationException());
        }
        if (parentLink != null) parentLink.dispose();
        for (CompletionCallback handler : handlers) handler.invoke(cause);
        return true;
    }

    @Override
    public void cancel(CancellationException cause) {
        complete(cause != null ? cause : new CancelSignal(0));
    }

    @Override
    public synchronized boolean isCancelled() {
        return completed && cause != null;
    }

    @Override
    public ChildLink attachChild(JobBase child) {
        synchronized (this) {
            if (!completed) {
                children.add(child);
                return new ChildLink(this, child);
            }
        }
        if (cause != null) child.cancel(getCancellationException());
        return new ChildLink(this, child);
    }

    @Override
    public synchronized CancellationException getCancellationException() {
        if (!completed) throw new IllegalStateException("Job is still active");
        if (cause instanceof CancellationException) return (CancellationException) cause;
        CancellationException exception = new CancellationException(cause == null ? "Job has completed" : "Job has failed");
        exception.initCause(cause);
        return exception;
    }

    @Override
    public Disposer invokeOnCompletion(Function1 handler) {
        return invokeOnCompletionHandler(false, true, handler::invoke);
    }

    /** Started when made, so there is never anything to start. */
    @Override
    public boolean start() {
        return false;
    }

    /** Unit once the job has completed; until then suspends, and frame resumes when it does. */
    @Override
    public Object join(BaseContinuation frame) {
        synchronized (this) {
            if (!completed) {
                handlers.add(cause -> frame.resumeWith(UnitValue.INSTANCE));
                return SuspendState.COROUTINE_SUSPENDED;
            }
        }
        return UnitValue.INSTANCE;
    }

    /** handler hears of the end; if the job has ended already, at once when immediate is set. */
    @Override
    public Disposer invokeOnCompletionHandler(boolean early, boolean immediate, CompletionCallback handler) {
        synchronized (this) {
            if (!completed) {
                handlers.add(handler);
                return () -> {
                    synchronized (this) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        if (immediate) handler.invoke(cause);
        return () -> {
        };
    }
}
