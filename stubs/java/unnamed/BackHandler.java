/* Stand-in for the activity library: handles a back gesture. */
package unnamed;

public interface BackHandler {
    void handleBack();
}
