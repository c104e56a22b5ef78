/* Stand-in for the UI toolkit's runtime: the mutable state that StateFactory.I makes. */
package unnamed;

public interface iy0 extends MutableValue, ObservableValue {
}
