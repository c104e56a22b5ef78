/* Stand-in for the UI toolkit's runtime: a state whose value can be read and written. */
package unnamed;

public interface MutableValue extends ObservableValue {
    void setValue(Object value);
}
