/* Stand-in for the UI toolkit's runtime: a posted task that sends a notifier's pending changes. */
package unnamed;

public final class DeferredTask implements Runnable {
    public final ChangeNotifier notifier;

    // The first argument, the lambda kind, is not used.
    public DeferredTask(int kind, ChangeNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.sendPending();
    }
}
