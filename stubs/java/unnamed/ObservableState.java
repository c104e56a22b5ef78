/* Stand-in for the UI toolkit's runtime: a state whose value can be read. */
package unnamed;

public interface ObservableState {
    Object getValue();
}
