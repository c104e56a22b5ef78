/* Stand-in for the UI toolkit's runtime: a shape, drawn for the layout direction it is given. */
package unnamed;

public interface LayoutDirectionInfo {
}
