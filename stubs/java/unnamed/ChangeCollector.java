/*
 * Stand-in for the UI toolkit's runtime: gathers into collected a list of the registry's waiters
 * whose key is among the changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChangeCollector {
    public final Set changes;
    public final ObserverRegistry registry;
    public final ResultRef collected;

    // The last argument, the lambda kind, is not used.
    public ChangeCollector(Set changes, ObserverRegistry registry, ResultRef collected, int kind) {
        this.changes = changes;
        this.registry = registry;
        this.collected = collected;
    }

    public void accept(Object key) {
        if (changes.contains(key)) {
            if (collected.element == null) collected.element = new ArrayList<Object>();
            ((List) collected.element).add(registry.observers.get(key));
        }
    }
}
