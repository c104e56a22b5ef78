/* Stand-in for the UI toolkit's runtime: a scope's own dispatcher, handing tasks to the one it wraps. */
package unnamed;

public final class ScopedDispatcher extends TaskDispatcher {
    public final TaskDispatcher dispatcher;
    public final CoroutineScope scope;

    public ScopedDispatcher(TaskDispatcher dispatcher, CoroutineScope scope) {
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    @Override
    public void dispatch(TaskContext context, Runnable task) {
        dispatcher.dispatch(context, task);
    }
}
