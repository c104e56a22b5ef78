/* Stand-in for the coroutine runtime: a continuation, resumed with a value or a Failure. */
package unnamed;

public interface ResumeHandle {
    TaskContext getContext();

    void resumeWith(Object result);
}
