/* Stand-in for the UI toolkit's runtime: the state a StateHolder2 exposes. */
package unnamed;

public interface HolderState {
}
