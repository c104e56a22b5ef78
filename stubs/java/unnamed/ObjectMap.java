/*
 * Stand-in for the UI toolkit's collections: a hash map of objects laid out as LongObjectHashMap
 * is. metadata holds one control byte per slot, eight per long: below 128 a live slot (the low 7
 * bits of the key's hash), 128 an empty one, 255 the end of the table. Probing is linear, and the
 * slot count grows from 7 as HashUtils says.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class ObjectMap {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;

    public ObjectMap() {
        allocate(7);
    }

    private void allocate(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 15 & -8) >> 3];
        Arrays.fill(metadata, 0x8080808080808080L);
        metadata[capacity >> 3] |= 255L << ((capacity & 7) << 3);
    }

    private static int hash(Object key) {
        int hash = Objects.hashCode(key) * -862048943;
        return hash ^ hash << 16;
    }

    /** The control byte of slot. */
    public static int control(long[] metadata, int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 255;
    }

    /** The slot that holds key, or the empty slot where it would go. */
    private int find(Object key) {
        int hash = hash(key);
        for (int slot = (hash >>> 7) % keys.length; ; slot = (slot + 1) % keys.length) {
            int control = control(metadata, slot);
            if (control == 128 || control == (hash & 127) && Objects.equals(keys[slot], key)) {
                return slot;
            }
        }
    }

    public final Object get(Object key) {
        return values[find(key)];
    }

    /** Returns the value key had before, or null. */
    public final Object put(Object key, Object value) {
        int slot = find(key);
        if (control(metadata, slot) == 128) {
            if (size >= HashUtils.capacityToGrowth(keys.length)) {
                Object[] oldKeys = keys;
                Object[] oldValues = values;
                long[] oldMetadata = metadata;
                allocate(HashUtils.nextCapacity(oldKeys.length));
                size = 0;
                for (int i = 0; i < oldKeys.length; i++) {
                    if (control(oldMetadata, i) < 128) put(oldKeys[i], oldValues[i]);
                }
                return put(key, value);
            }
            size++;
            metadata[slot >> 3] ^= (128L ^ hash(key) & 127) << ((slot & 7) << 3);
            keys[slot] = key;
        }
        Object previous = values[slot];
        values[slot] = value;
        return previous;
    }
}
