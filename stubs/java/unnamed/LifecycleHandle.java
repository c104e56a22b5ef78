/* Stand-in for the lifecycle library: a lifecycle, holding its listeners (a adds, f removes). */
package unnamed;

import java.util.ArrayList;

public final class LifecycleHandle {
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    public void a(LifecycleListener listener) {
        listeners.add(listener);
    }

    public void f(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
