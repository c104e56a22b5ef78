/*
 * Holds a lock object, an empty pending list and a running flag that starts false; the executor
 * argument is only null-checked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialTaskQueue {

    public final Object lock;
    public final ArrayList pending;
    public boolean running;

    public SerialTaskQueue(Executor executor, Runnable callback) {
        executor.getClass();
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
