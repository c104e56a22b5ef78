/* Stand-in for the UI toolkit's runtime: the scope entries by key. */
package unnamed;

import java.util.HashMap;

public final class ScopeTable extends HashMap<ScopeKey, ScopeEntry> {
    public Object lookup(ScopeKey key) {
        return get(key);
    }
}
