/* Stand-in for the UI toolkit's runtime: a readable state, as draw and layout code names it. */
package unnamed;

public interface ObservableValue extends ObservableState {
}
