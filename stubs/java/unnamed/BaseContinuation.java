/*
 * Stand-in for the coroutine runtime: the frame of a suspending body. resumeWith runs the body on;
 * once it returns (or throws) instead of suspending, the outcome resumes the frame that called it.
 */
package unnamed;

public abstract class BaseContinuation implements ResumeHandle {
    public final ResumeHandle completion;

    public BaseContinuation(ResumeHandle completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public TaskContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspendState.COROUTINE_SUSPENDED) return;
        } catch (Throwable exception) {
            outcome = new Failure(exception);
        }
        completion.resumeWith(outcome);
    }
}
