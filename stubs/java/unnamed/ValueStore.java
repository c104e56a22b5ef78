/* Stand-in for the UI toolkit's runtime: a map of values, made with an initial capacity. */
package unnamed;

import java.util.HashMap;

public final class ValueStore extends HashMap<Object, Object> {
    public ValueStore(int capacity) {
        super(capacity);
    }
}
