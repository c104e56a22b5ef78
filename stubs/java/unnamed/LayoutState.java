/* Stand-in for the UI toolkit's runtime: the state of a layout. */
package unnamed;

public final class LayoutState {
}
