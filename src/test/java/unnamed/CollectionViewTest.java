/*
 * Checks CollectionView over a HashMapBuilder in entry mode (0) and key mode (1). Membership and
 * removal match whole entries or keys, changes write through to the map, and adding is refused. A
 * built map refuses removal.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class CollectionViewTest {
    private static HashMapBuilder map() {
        HashMapBuilder map = new HashMapBuilder();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    @Test
    public void entryViewNeedsKeyAndValue() {
        CollectionView entries = new CollectionView(map(), 0);
        assertTrue(entries.contains(new SimpleEntry("a", 1)));
        assertFalse(entries.contains(new SimpleEntry("a", 2)));
        // A bare key is not an entry, so the entry view does not contain the string "a".
        assertFalse(entries.contains("a"));
        assertFalse(entries.remove(new SimpleEntry("a", 2)));
        assertTrue(entries.remove(new SimpleEntry("a", 1)));
        // Returns true because "c" is dropped, leaving only b.
        assertTrue(entries.retainAll(List.of(new SimpleEntry("b", 2))));
        assertEquals(List.of(new SimpleEntry("b", 2)), new ArrayList(entries));
        assertThrows(UnsupportedOperationException.class, () -> entries.add(new SimpleEntry("d", 4)));
    }

    @Test
    public void keyViewRemovesByKey() {
        HashMapBuilder map = map();
        CollectionView keys = new CollectionView(map, 1);
        assertEquals(List.of("a", "b", "c"), new ArrayList(keys));
        assertEquals(Set.of("a", "b", "c"), keys);
        assertTrue(keys.remove("b"));
        assertFalse(keys.remove("b"));
        // True because "a" is removed, even though "x" matches nothing.
        assertTrue(keys.removeAll(List.of("a", "x")));
        assertEquals(1, keys.size());
        keys.clear();
        // Clearing the key view empties the builder itself.
        assertTrue(map.isEmpty());
    }

    @Test
    public void frozenMapRefusesRemovalEvenWithoutMatch() {
        CollectionView keys = new CollectionView(map().build(), 1);
        // On a built map the key view throws before looking for a match. The entry view below
        // returns false for a non-entry argument and throws only when given an entry.
        assertThrows(UnsupportedOperationException.class, () -> keys.remove("x"));
        CollectionView entries = new CollectionView(map().build(), 0);
        assertFalse(entries.remove("x"));
        assertThrows(UnsupportedOperationException.class, () -> entries.remove(new SimpleEntry("x", 0)));
    }
}
