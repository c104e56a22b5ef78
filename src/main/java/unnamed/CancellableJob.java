package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable job. Children attach to it, and handlers are invoked when it completes.
 */
public interface CancellableJob extends ContextElement {
    void cancel(CancellationException cause);

    boolean isCancelled();

    ChildLink attachChild(JobBase child);

    CancellationException getCancellationException();

    Disposer invokeOnCompletion(Function1 handler);

    boolean start();

    Object join(BaseContinuation frame);

    Disposer invokeOnCompletionHandler(boolean early, boolean immediate, CompletionCallback handler);
}
