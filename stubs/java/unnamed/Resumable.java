/* Stand-in for the UI toolkit's runtime: a suspended waiter that a value resumes. */
package unnamed;

public interface Resumable {
    void resume(Object value);
}
