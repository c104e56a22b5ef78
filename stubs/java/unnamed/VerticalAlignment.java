/* Stand-in for the UI toolkit's runtime: a vertical alignment, the offset of size within space. */
package unnamed;

public interface VerticalAlignment {
    int align(int size, int space);
}
