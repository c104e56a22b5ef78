/*
 * Stand-in for the collection runtime: a mutable hash map that can be frozen by build. Entries
 * sit in insertion order in keysArray and valuesArray; a removed slot stays empty, so indexes
 * that views and iterators hold stay valid.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class HashMapBuilder {
    /** Marks a slot whose entry was removed. */
    static final Object REMOVED = new Object();
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    /** Slots taken so far, removed ones included. */
    public int used;
    /** The number of entries. */
    public int length;
    public boolean isReadOnly;
    final HashMap<Object, Integer> index = new HashMap<>();

    /** Returns the slot of key, or -1 when it is absent. */
    public int findKey(Object key) {
        Integer slot = index.get(key);
        return slot == null ? -1 : slot;
    }

    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    public Object get(Object key) {
        int slot = findKey(key);
        return slot < 0 ? null : valuesArray[slot];
    }

    public Object put(Object key, Object value) {
        checkMutable();
        int slot = findKey(key);
        if (slot >= 0) {
            Object old = valuesArray[slot];
            valuesArray[slot] = value;
            return old;
        }
        if (used == keysArray.length) {
            compact(length < used ? keysArray.length : keysArray.length * 2);
        }
        keysArray[used] = key;
        valuesArray[used] = value;
        index.put(key, used++);
        length++;
        return null;
    }

    /** Moves the entries to the front of arrays of the given size. */
    private void compact(int size) {
        Object[] keys = new Object[size];
        Object[] values = new Object[size];
        int j = 0;
        for (int i = 0; i < used; i++) {
            if (keysArray[i] != REMOVED) {
                keys[j] = keysArray[i];
                values[j] = valuesArray[i];
                index.put(keys[j], j++);
            }
        }
        keysArray = keys;
        valuesArray = values;
        used = j;
    }

    public void removeEntryAt(int slot) {
        index.remove(keysArray[slot]);
        keysArray[slot] = REMOVED;
        valuesArray[slot] = null;
        length--;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    public void clear() {
        checkMutable();
        index.clear();
        keysArray = new Object[8];
        valuesArray = new Object[8];
        used = 0;
        length = 0;
    }

    /** True when every element is an entry whose key is present with an equal value. */
    public boolean containsAllEntries(Collection entries) {
        for (Object o : entries) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) o;
            int slot = findKey(entry.getKey());
            if (slot < 0 || !Objects.equals(valuesArray[slot], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Freezes the map: later changes throw. */
    public HashMapBuilder build() {
        isReadOnly = true;
        return this;
    }

    public void checkMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
