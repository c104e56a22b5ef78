/* Stand-in for the runtime: a function of no arguments. */
package unnamed;

public interface Task {
    Object run();
}
