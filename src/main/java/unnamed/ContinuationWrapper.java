package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
   public FlowSink sink;
   public Object result;
   public int label;

   public ContinuationWrapper(ResumeHandle completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label so the re-entered state machine can tell a resume from a fresh
      // call.
      this.label |= Integer.MIN_VALUE;
      return SuspendOps.yieldNow(null, this);
   }
}
