/*
 * Stand-in for the coroutine runtime: the job of a scoped block (coroutineScope and the like),
 * which runs as part of its parent's coroutine.
 */
package unnamed;

public class ScopedJob extends ScopeJob {
    public ScopedJob(CancellableJob parent) {
        super(parent);
    }
}
