/* Stand-in for the UI toolkit's runtime: told of each drag by its packed offset. */
package unnamed;

public interface DragHandler {
    void onDrag(long packedOffset);
}
