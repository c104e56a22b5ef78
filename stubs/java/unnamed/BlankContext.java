/* Stand-in for the coroutine runtime: a context made of the elements in its map; EMPTY has none. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class BlankContext implements TaskContext {
    public static final BlankContext EMPTY = new BlankContext(Collections.emptyMap());
    public final Map<ContextKey, ContextElement> elements;

    public BlankContext(Map<ContextKey, ContextElement> elements) {
        this.elements = elements;
    }

    @Override
    public Map<ContextKey, ContextElement> elements() {
        return elements;
    }
}
