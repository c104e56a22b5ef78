/*
 * Stand-in for the UI toolkit's runtime: keeps applied change sets in pending until a task on
 * the scheduler hands them, in the order they came, to onChanges.
 */
package unnamed;

import android.os.Handler;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ChangeNotifier {
    public final AtomicReference pending = new AtomicReference();
    public final Handler scheduler;
    public final UnaryFunction onChanges;

    public ChangeNotifier(Handler scheduler, UnaryFunction onChanges) {
        this.scheduler = scheduler;
        this.onChanges = onChanges;
    }

    public boolean hasPending() {
        return pending.get() != null;
    }

    public void sendPending() {
        Object taken = pending.getAndSet(null);
        if (taken instanceof Set) {
            onChanges.apply(taken);
        } else if (taken != null) {
            for (Object changes : (List) taken) onChanges.apply(changes);
        }
    }
}
