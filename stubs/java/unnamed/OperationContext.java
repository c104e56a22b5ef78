/* Stand-in for the UI toolkit's runtime: what a slot operation reports remembered objects to. */
package unnamed;

public interface OperationContext {
}
