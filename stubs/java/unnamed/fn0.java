/*
 * Stand-in for the emoji library's flat-buffer table: a table at position e of the little-endian
 * buffer h, whose first int points back to its vtable.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class fn0 {
    public final ByteBuffer h;
    public final int e;

    public fn0(ByteBuffer h, int e) {
        this.h = h.order(ByteOrder.LITTLE_ENDIAN);
        this.e = e;
    }

    /** The offset of a field from the table's position, or 0 when the table lacks it. */
    public int a(int vtableOffset) {
        // The vtable starts with its own size in bytes, then one short offset per field.
        int vtable = e - h.getInt(e);
        return vtableOffset < h.getShort(vtable) ? h.getShort(vtable + vtableOffset) : 0;
    }
}
