/* Stand-in for the coroutine runtime: a flow collector that remembers the context it collects in. */
package unnamed;

import java.util.Map;

public final class CheckedCollector {
    public final Map<ContextKey, ContextElement> collectContext;

    public CheckedCollector(TaskContext collectContext) {
        this.collectContext = collectContext.elements();
    }
}
