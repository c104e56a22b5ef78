/* Stand-in for the UI toolkit's runtime: the axis a layout runs along. */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
