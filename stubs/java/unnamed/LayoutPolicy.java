/* Stand-in for the UI toolkit's runtime: the measure policy a layout node is given. */
package unnamed;

public interface LayoutPolicy {
}
