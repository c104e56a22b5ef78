/* Stand-in for the UI toolkit's runtime: applies node changes to the tree a slot operation edits. */
package unnamed;

public interface NodeApplier {
}
