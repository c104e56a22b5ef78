package unnamed;

public final class SuspendState extends BaseContinuation {
    // Returned by a suspending call that has not finished yet.
    public static final Object COROUTINE_SUSPENDED = new Object();
    public final SuspendHost owner;
    public long savedLong;
    public Object result;
    public int flags;

    public SuspendState(SuspendHost owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entering, so execute can read it back from this
        // state object.
        this.result = result;
        // Mark the re-entry so the host resumes from the saved state.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
