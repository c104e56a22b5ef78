/* Stand-in for the UI toolkit's collections: an ObjectSet seen as a java.util.Set. */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

public final class WrappedSet extends AbstractSet<Object> {
    public final ObjectSet backing;

    public WrappedSet(ObjectSet backing) {
        this.backing = backing;
    }

    @Override
    public Iterator<Object> iterator() {
        var live = new ArrayList<Object>();
        for (int slot = 0; slot < backing.elements.length; slot++) {
            if (ObjectMap.control(backing.metadata, slot) < 128) live.add(backing.elements[slot]);
        }
        return live.iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
