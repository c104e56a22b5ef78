package unnamed;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.SharedPreferences;

/** A deferred call, picked by kind. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 2:
                // An account callback, handed its finished future.
                ((AccountManagerCallback<Object>) target).run((AccountManagerFuture<Object>) arg);
                break;
            case 4: {
                // The store's sync task: pushes until no request came in meanwhile, then lets
                // scheduleSync queue a new task.
                var store = (PrefsSyncStore) target;
                while (true) {
                    synchronized (store.lock) {
                        if (!store.pendingSync) {
                            store.syncScheduled = false;
                            return;
                        }
                        store.pendingSync = false;
                    }
                    store.pushDirtyConfig((SharedPreferences) arg);
                }
            }
            default:
                break;
        }
    }
}
