/* Stand-in for the coroutine runtime: the double-ended queue of an event loop's tasks. */
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque extends ArrayDeque<Runnable> {
}
