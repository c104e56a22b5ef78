/* Stand-in for the UI toolkit's runtime: the source of node ids. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdCounter {
    public static final AtomicInteger NEXT_ID = new AtomicInteger();

    private IdCounter() {
    }
}
