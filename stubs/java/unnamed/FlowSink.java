/* Stand-in for the coroutine runtime: a flow collector, the receiver of emitted values. */
package unnamed;

public interface FlowSink {
}
