/* Stand-in for the UI toolkit's runtime: an element of a modifier chain, as a node of it. */
package unnamed;

public interface ModifierElement extends ContentNode {
}
