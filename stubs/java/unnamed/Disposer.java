/* Stand-in for the coroutine runtime: undoes a registration. */
package unnamed;

public interface Disposer {
    void dispose();
}
