/* Stand-in for the coroutine runtime: one element of a context, and a context of its own. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface ContextElement extends TaskContext {
    ContextKey getKey();

    @Override
    default Map<ContextKey, ContextElement> elements() {
        return Collections.singletonMap(getKey(), this);
    }
}
