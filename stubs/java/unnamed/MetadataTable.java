/*
 * Stand-in for the emoji library's flat-buffer table: a table at the given position of the
 * little-endian buffer, whose first int points back to its vtable.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /** The offset of a field from the table's position, or 0 when the table lacks it. */
    public int fieldOffset(int vtableOffset) {
        // The vtable starts with its own size in bytes, then one short offset per field.
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
