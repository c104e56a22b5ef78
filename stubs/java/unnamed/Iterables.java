/* Stand-in for the UI toolkit's runtime: helpers over iterables. */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Iterables {
    private Iterables() {
    }

    public static boolean contains(Iterable items, Object item) {
        for (Object each : items) {
            if (ObjectUtils.areEqual(each, item)) return true;
        }
        return false;
    }

    /** A new list of items followed by more. */
    public static List plus(Collection items, List more) {
        var all = new ArrayList<Object>(items);
        all.addAll(more);
        return all;
    }
}
