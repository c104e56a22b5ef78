/*
 * A suspend lambda of three arguments whose only effect is to set owner.done to true. invoke
 * builds a fresh instance bound to the given continuation and runs its body at once, returning
 * UnitValue without suspending.
 */
package unnamed;

public final class ResetFlagLambda extends SuspendLambdaBase implements SuspendLambdaFunction {
    public final OwnerFlag owner;

    public ResetFlagLambda(OwnerFlag owner, ResumeHandle continuation) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        var collector = (FlowSink)object;
        var throwable = (Throwable)object2;
        var continuation = (ResumeHandle)object3;
        ResetFlagLambda resetLambda = new ResetFlagLambda(this.owner, continuation);
        var unit = UnitValue.INSTANCE;
        resetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        StateFactory.checkResult(object);
        this.owner.done = true;
        return UnitValue.INSTANCE;
    }
}
