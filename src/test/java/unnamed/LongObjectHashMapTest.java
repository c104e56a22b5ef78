/*
 * Checks LongObjectHashMap: put, get, remove, clear and text, growth, reuse of deleted slots with
 * an in-place rehash, and equality. The filled helper stores key k*7919 with value k, for k from 0
 * up to count.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LongObjectHashMapTest {
    private static LongObjectHashMap filled(int capacity, long count) {
        LongObjectHashMap map = new LongObjectHashMap(capacity);
        for (long k = 0; k < count; k++) {
            map.put(k * 7919, k);
        }
        return map;
    }

    @Test
    public void putGetRemoveClearAndText() {
        LongObjectHashMap map = new LongObjectHashMap(0);
        map.put(1L, "a");
        // A map holding itself prints "(this)" rather than recursing.
        map.put(-5L, map);
        assertEquals("{1=a, -5=(this)}", map.toString());
        map.put(-5L, "b");
        assertEquals(2, map.size);
        assertTrue(map.containsKey(1L));
        assertEquals("b", map.remove(-5L));
        assertNull(map.remove(-5L));
        map.clear();
        assertNull(map.get(1L));
        assertEquals("{}", map.toString());
    }

    @Test
    public void growsAndReadsBackPastRemovals() {
        // Probes past slot 8 straddle two control words.
        LongObjectHashMap map = filled(0, 2000);
        for (long k = 0; k < 2000; k += 2) {
            map.remove(k * 7919);
        }
        // 2000 keys end in 4096 slots, and the removals do not shrink the table.
        assertEquals(4095, map.mask);
        for (long k = 0; k < 2000; k++) {
            assertEquals(k % 2 == 0 ? null : (Object) k, map.get(k * 7919));
        }
    }

    @Test
    public void deletedSlotsReusedThenRehashedInPlaceUnlessTooFull() {
        // 113 keys exceed the 112 that 128 slots take, so the table doubles to 256.
        assertEquals(255, filled(100, 113).mask);
        LongObjectHashMap map = filled(100, 112);
        for (long k = 0; k < 100; k++) {
            map.remove(k * 7919);
        }
        // New keys reuse deleted slots at no cost until one needs an empty slot.
        long k = 100;
        // growthLeft stays 0 while new keys land in deleted slots.
        for (; map.growthLeft == 0; k++) {
            map.put(k * 7919, k);
        }
        assertTrue(k > 101);
        // The mask stays 127 because the table was rehashed in place, restoring growthLeft to 112
        // minus the live entries.
        assertEquals(127, map.mask);
        assertEquals(112 - map.size, map.growthLeft);
        for (long j = 100; j < k; j++) {
            assertEquals(j, map.get(j * 7919));
        }
    }

    @Test
    public void equalityIgnoresCapacity() {
        LongObjectHashMap small = filled(0, 20);
        LongObjectHashMap large = filled(500, 20);
        assertEquals(small, large);
        assertEquals(small.hashCode(), large.hashCode());
        small.put(1L, null);
        large.put(2L, null);
        // Null values count, so maps that differ only in which key holds null are unequal.
        assertNotEquals(small, large);
    }
}
