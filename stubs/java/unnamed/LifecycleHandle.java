/*
 * Stand-in for the lifecycle library: a lifecycle, holding its listeners (addObserver adds,
 * removeObserver removes); handle moves it by an event and tells each listener, with this
 * lifecycle as the source.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleHandle {
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();
    public final LifecycleSource owner = () -> this;

    public void addObserver(LifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeObserver(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void handle(LifecycleEvent event) {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(owner, event);
        }
    }
}
