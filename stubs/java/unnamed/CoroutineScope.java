/*
 * Stand-in for the coroutine runtime: a scope, whose getCoroutineContext() is the context its
 * coroutines start in.
 */
package unnamed;

public interface CoroutineScope {
    TaskContext getCoroutineContext();
}
