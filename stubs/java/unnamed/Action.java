/* Stand-in for the UI toolkit's runtime: a function of no arguments, such as a click. */
package unnamed;

public interface Action {
    void invoke();
}
