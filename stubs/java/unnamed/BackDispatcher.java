/* Stand-in for the activity library: passes a back gesture on to its handlers. */
package unnamed;

public interface BackDispatcher {
    void dispatchBack();
}
