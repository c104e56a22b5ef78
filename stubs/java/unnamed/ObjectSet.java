/*
 * Stand-in for the UI toolkit's collections: a hash set of objects, an ObjectMap whose keys map
 * to themselves. elements is the key array, read with the same metadata.
 */
package unnamed;

public class ObjectSet extends ObjectMap {
    public Object[] elements = keys;

    /** Returns false when element was in the set already. */
    public final boolean add(Object element) {
        boolean added = put(element, element) == null;
        elements = keys;
        return added;
    }

    public final void insert(Object element) {
        add(element);
    }
}
