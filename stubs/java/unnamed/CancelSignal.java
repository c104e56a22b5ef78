/* Stand-in for the coroutine runtime: the cancellation that a scope sends to its job. */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelSignal extends CancellationException {
    public final int kind;

    public CancelSignal(int kind) {
        super("The scope was cancelled");
        this.kind = kind;
    }
}
