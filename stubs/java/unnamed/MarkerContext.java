/* Stand-in for the coroutine runtime: an empty context that marks a state by its identity. */
package unnamed;

import java.util.Collections;

public final class MarkerContext extends BlankContext {
    public final int kind;

    public MarkerContext(int kind) {
        super(Collections.emptyMap());
        this.kind = kind;
    }
}
