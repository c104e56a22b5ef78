/*
 * Makes the app's background threads, as daemons so that a hung read or a queued sync never keeps
 * the process alive. Kind 0 names ShellUtils' output readers, kind 1 PrefsSyncStore's sync thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger();
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        var thread = new Thread(r, (kind == 0 ? "shell-reader-" : "prefs-sync-") + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
