/* Stand-in for the UI toolkit's runtime: what an observable node serves. */
package unnamed;

public interface NodeSpec {
}
