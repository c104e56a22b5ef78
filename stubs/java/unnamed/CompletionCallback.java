/* Stand-in for the coroutine runtime: told when a job completes, with its cause (null if none). */
package unnamed;

public interface CompletionCallback {
    void invoke(Throwable cause);
}
