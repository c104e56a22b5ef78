/*
 * Stand-in for the UI toolkit's runtime: suspend lambdas merged into one class, picked by kind.
 * Kind 4, the only one made, is the body of AnimatedValueHolder.stop: it ends the animation.
 */
package unnamed;

public final class IndexedSuspendTask extends SuspendLambdaBase {
    public final Object target;
    public final int kind;

    public IndexedSuspendTask(Object target, ResumeHandle completion, int kind) {
        super(1, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AnimatedValueHolder.endAnimation((AnimatedValueHolder) target);
        return UnitValue.INSTANCE;
    }
}
