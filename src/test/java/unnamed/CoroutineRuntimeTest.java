/*
 * Exercises coroutine runtime pieces on a hand-stepped TaskLoop: creation and cancellation of a
 * LazyCoroutineScope context, FIFO task processing, acquire and release counting with shutdown,
 * and resumption through SuspendState and yieldNow. Loop queues each dispatched task, so a test
 * advances it with processNextTask. Outcome records what a continuation is resumed with.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineRuntimeTest {
    /** An event loop that queues each task dispatched to it. */
    static final class Loop extends TaskLoop {
        /**
         * Counts shutdown calls so tests can see when releasing ends the loop.
         */
        int shutdowns;

        @Override
        public long getNextEventTime() {
            return 0L;
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }

        @Override
        public void dispatch(TaskContext context, Runnable task) {
            enqueue(task);
        }
    }

    /** A completion that keeps the outcome it gets. */
    static final class Outcome extends BaseContinuation {
        final TaskContext context;
        Object result;

        Outcome(TaskContext context) {
            super(null);
            this.context = context;
        }

        @Override
        public TaskContext getContext() {
            return context;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            // Returns suspended and leaves the recorded result for the test to read.
            return SuspendState.COROUTINE_SUSPENDED;
        }
    }

    @Test
    public void scopeBuildsOneContextAndItsCancelReachesChildren() {
        var loop = new Loop();
        var scope = new LazyCoroutineScope(loop);
        var context = scope.getCoroutineContext();
        assertSame(context, scope.getCoroutineContext());
        assertTrue(context.get(TaskDispatcher.KEY) instanceof ScopedDispatcher);
        var job = (CancellableJob) context.get(CommonKeys.JOB);
        var child = CoroutineLauncher.launch(scope, null, (s, c) -> SuspendState.COROUTINE_SUSPENDED, 3);
        // Launching dispatched one task onto the loop.
        assertTrue(loop.processNextTask());
        assertFalse(child.isCancelled());
        // Forgetting the scope cancels its job with a CancelSignal, and that cancellation reaches
        // the launched child.
        scope.onForgotten();
        assertTrue(job.isCancelled());
        assertTrue(child.isCancelled());
        assertTrue(job.getCancellationException() instanceof CancelSignal);
    }

    @Test
    public void cancelBeforeUseGivesCancelledJob() {
        var parent = new ScopeJob(null);
        var scope = new LazyCoroutineScope(parent);
        // Abandoning before the first read makes the context hold an already cancelled job, and
        // the parent stays uncancelled.
        scope.onAbandoned();
        var context = scope.getCoroutineContext();
        assertSame(context, scope.getCoroutineContext());
        assertTrue(((CancellableJob) context.get(CommonKeys.JOB)).isCancelled());
        assertFalse(parent.isCancelled());
    }

    @Test
    public void loopRunsTasksInOrderAndAnEnqueuedOneLast() {
        var loop = new Loop();
        var order = new ArrayList<String>();
        loop.enqueue(() -> {
            order.add("a");
            // Enqueued while "a" runs, so it lands behind "b".
            loop.enqueue(() -> order.add("c"));
        });
        loop.enqueue(() -> order.add("b"));
        while (loop.processNextTask()) {
        }
        assertEquals(List.of("a", "b", "c"), order);
    }

    @Test
    public void loopShutsDownOnlyAfterLowerAcquire() {
        var loop = new Loop();
        loop.acquire(true);
        // A true acquire and release with no false acquire between them does not shut down.
        loop.release(true);
        assertEquals(0, loop.shutdowns);
        loop.acquire(true);
        loop.acquire(false);
        loop.acquire(false);
        // One true acquire sits in the upper 32 bits and two false ones in the lower.
        assertEquals(0x100000002L, loop.refCount);
        loop.release(false);
        loop.release(false);
        assertEquals(0, loop.shutdowns);
        loop.release(true);
        // The final true release after the false ones shuts the loop down exactly once.
        assertEquals(1, loop.shutdowns);
    }

    @Test
    public void resetFlagLambdaSetsDone() {
        var owner = new OwnerFlag();
        assertSame(UnitValue.INSTANCE, new ResetFlagLambda(owner, null).invoke(null, null, null));
        assertTrue(owner.done);
    }

    @Test
    public void suspendStateReentersHostWithResult() {
        var out = new Outcome(BlankContext.EMPTY);
        var state = new SuspendState((value, argument, frame) -> ((SuspendState) frame).result + "!", out);
        state.resumeWith("go");
        assertEquals("go!", out.result);
        // Resuming runs the function with the frame, whose result holds "go", and delivers its
        // return to the completion.
        assertEquals(Integer.MIN_VALUE, state.flags);
    }

    @Test
    public void wrapperResumesYieldWithItsSink() {
        var loop = new Loop();
        var out = new Outcome(loop);
        var sink = new FlowSink() {
        };
        // Yielding suspends and dispatches onto the loop, the completion's context; the sink
        // arrives only when that task runs.
        assertSame(SuspendState.COROUTINE_SUSPENDED, SuspendOps.yieldNow(sink, out));
        assertNull(out.result);
        assertTrue(loop.processNextTask());
        assertSame(sink, out.result);
    }

    @Test(expected = NullPointerException.class)
    public void serialQueueNeedsExecutor() {
        // A null executor is rejected at construction.
        new SerialTaskQueue(null, null);
    }
}
