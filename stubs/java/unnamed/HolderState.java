/* Stand-in for the UI toolkit's runtime: the state a SavableStateHolder exposes. */
package unnamed;

public interface HolderState {
}
