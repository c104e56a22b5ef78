/* Stand-in for the UI toolkit's runtime: the layout direction. */
package unnamed;

public enum Direction {
    Ltr,
    Rtl
}
