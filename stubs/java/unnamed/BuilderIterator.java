/*
 * Stand-in for the collection runtime: walks the live slots of a HashMapBuilder, giving entries
 * in mode 0 and keys in mode 1. remove takes out the last one given.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BuilderIterator implements Iterator {
    public final HashMapBuilder map;
    public final int mode;
    public int next;
    public int last = -1;

    public BuilderIterator(HashMapBuilder map, int mode) {
        this.map = map;
        this.mode = mode;
        skipRemoved();
    }

    private void skipRemoved() {
        while (next < map.used && map.keysArray[next] == HashMapBuilder.REMOVED) {
            next++;
        }
    }

    @Override
    public boolean hasNext() {
        return next < map.used;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        skipRemoved();
        Object key = map.keysArray[last];
        return mode == 0 ? new AbstractMap.SimpleImmutableEntry(key, map.valuesArray[last]) : key;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.checkMutable();
        map.removeEntryAt(last);
        last = -1;
    }
}
