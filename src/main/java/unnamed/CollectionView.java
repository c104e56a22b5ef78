/*
 * A live view over a HashMapBuilder: the entry set when kind is 0, and the key set for any other
 * kind. Reads and removals go straight to the backing map, so changes show up in both directions;
 * adding is never supported. Mutating calls run the map's checkMutable first. Iteration uses
 * BuilderIterator in the mode that matches kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CollectionView extends AbstractCollectionView {
    public final int kind;
    public final HashMapBuilder backingMap;

    public CollectionView(HashMapBuilder backingMap, int kind) {
        super();
        this.kind = kind;
        this.backingMap = backingMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Both views report the map's entry count held in length.
                return this.backingMap.length;
            default:
                return this.backingMap.length;
        }
    }

    /**
     * Neither view accepts additions; in the entry view a null argument fails on getClass with
     * NullPointerException first.
     */
    @Override
    public final boolean add(Object object) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry)object;
                entry.getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int kind = this.kind;
        collection.getClass();
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Clearing either view empties the backing map.
     */
    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.backingMap.clear();
                return;
            default:
                this.backingMap.clear();
        }
    }

    @Override
    public final boolean contains(Object object) {
        int kind = this.kind;
        HashMapBuilder map = this.backingMap;
        boolean found;
        switch (kind) {
            case 0:
                // The entry view holds only a Map.Entry whose key exists and whose stored value
                // equals the entry's. Example: for the map {a=1}, entry a=1 is contained and a=2
                // is not; an object that is not an entry never is.
                boolean isEntry = object instanceof Map.Entry;
                found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry)object;
                    map.getClass();
                    Object key = entry.getKey();
                    // A negative index from findKey means the key is absent.
                    int index = map.findKey(key);
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        values.getClass();
                        Object value = values[index];
                        found = ObjectUtils.areEqual(value, entry.getValue());
                    }
                }
                return found;
            default:
                return map.containsKey(object);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                return this.backingMap.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.backingMap.isEmpty();
            default:
                return this.backingMap.isEmpty();
        }
    }

    /**
     * The mode passed to BuilderIterator follows kind: 0 for the entry view, 1 otherwise.
     */
    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        HashMapBuilder map = this.backingMap;
        switch (kind) {
            case 0:
                map.getClass();
                return new BuilderIterator(map, 0);
            default:
                map.getClass();
                return new BuilderIterator(map, 1);
        }
    }

    /**
     * The entry view removes only when both key and value match; the key view removes by key.
     * checkMutable runs before the lookup, so it applies even when nothing matches; in the entry
     * view it runs only for a Map.Entry argument.
     */
    @Override
    public final boolean remove(Object object) {
        int kind = this.kind;
        HashMapBuilder map = this.backingMap;
        switch (kind) {
            case 0:
                boolean isEntry = object instanceof Map.Entry;
                boolean removed = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry)object;
                    map.getClass();
                    map.checkMutable();
                    Object key = entry.getKey();
                    int index = map.findKey(key);
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        values.getClass();
                        Object value = values[index];
                        boolean matches = ObjectUtils.areEqual(value, entry.getValue());
                        if (matches) {
                            map.removeEntryAt(index);
                            return true;
                        }
                    }
                }
                return removed;
            default:
                map.checkMutable();
                int keyIndex = map.findKey(object);
                boolean missing = keyIndex < 0;
                if (missing) {
                    return false;
                }
                map.removeEntryAt(keyIndex);
                return true;
        }
    }

    /**
     * checkMutable runs before the inherited bulk algorithm, whatever the collection holds.
     */
    @Override
    public final boolean removeAll(Collection collection) {
        int kind = this.kind;
        HashMapBuilder map = this.backingMap;
        collection.getClass();
        switch (kind) {
            case 0:
                map.checkMutable();
                return super.removeAll(collection);
            default:
                map.checkMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int kind = this.kind;
        HashMapBuilder map = this.backingMap;
        collection.getClass();
        switch (kind) {
            case 0:
                map.checkMutable();
                return super.retainAll(collection);
            default:
                map.checkMutable();
                return super.retainAll(collection);
        }
    }
}
