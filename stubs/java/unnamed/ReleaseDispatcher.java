/*
 * Stand-in for the UI toolkit's runtime: what a composition does with the values it removes.
 * Remembered ones are tracked and queued in listeners to be told they are forgotten; nodes are
 * released.
 */
package unnamed;

import java.util.ArrayList;

public final class ReleaseDispatcher {
    public ObjectSet tracked;
    public final Listeners listeners = new Listeners();

    public void handleNode(NodeLifecycle node) {
        node.onRelease();
    }

    public static final class Listeners extends ArrayList<RememberHolder> {
        public void register(RememberHolder holder) {
            add(holder);
        }
    }
}
