/* Stand-in for the coroutine runtime: the context element that runs the tasks of coroutines. */
package unnamed;

public abstract class TaskDispatcher implements ContextElement {
    /** The key of a context's dispatcher. */
    public static final ContextKey KEY = new ContextKey();

    @Override
    public ContextKey getKey() {
        return KEY;
    }

    public abstract void dispatch(TaskContext context, Runnable task);
}
