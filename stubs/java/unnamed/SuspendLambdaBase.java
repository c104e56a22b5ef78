/* Stand-in for the coroutine runtime: a suspend lambda; create binds a fresh copy to a completion. */
package unnamed;

public abstract class SuspendLambdaBase extends BaseContinuation {
    public final int arity;

    public SuspendLambdaBase(int arity, ResumeHandle completion) {
        super(completion);
        this.arity = arity;
    }

    public ResumeHandle create(ResumeHandle completion, Object value) {
        throw new UnsupportedOperationException("create is not overridden");
    }
}
