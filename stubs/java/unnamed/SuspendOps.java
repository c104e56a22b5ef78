/* Stand-in for the coroutine runtime: suspending helpers. */
package unnamed;

public final class SuspendOps {
    private SuspendOps() {
    }

    /**
     * Yields: the rest of the caller runs as a new task on its context's dispatcher, then gets sink
     * back. With no dispatcher there is nothing to yield to and sink comes back at once.
     */
    public static Object yieldNow(FlowSink sink, ResumeHandle frame) {
        if (frame instanceof ContinuationWrapper && (((ContinuationWrapper) frame).label & Integer.MIN_VALUE) != 0) {
            ContinuationWrapper resumed = (ContinuationWrapper) frame;
            resumed.label -= Integer.MIN_VALUE;
            StateFactory.checkResult(resumed.result);
            return resumed.sink;
        }
        TaskDispatcher dispatcher = (TaskDispatcher) frame.getContext().get(TaskDispatcher.KEY);
        if (dispatcher == null) return sink;
        ContinuationWrapper wrapper = new ContinuationWrapper(frame);
        wrapper.sink = sink;
        wrapper.label = 1;
        dispatcher.dispatch(frame.getContext(), () -> wrapper.resumeWith(UnitValue.INSTANCE));
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
