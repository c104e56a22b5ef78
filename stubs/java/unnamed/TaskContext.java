/* Stand-in for the coroutine runtime: a context, a set of elements found by their key. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public interface TaskContext {
    Map<ContextKey, ContextElement> elements();

    /** The element under key, or null. */
    default ContextElement get(ContextKey key) {
        return elements().get(key);
    }

    /** This context with the elements of other added; on a shared key other's element wins. */
    default TaskContext plus(TaskContext other) {
        LinkedHashMap<ContextKey, ContextElement> all = new LinkedHashMap<>(elements());
        all.putAll(other.elements());
        return new BlankContext(all);
    }
}
