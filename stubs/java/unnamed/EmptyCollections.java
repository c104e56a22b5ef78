/* Stand-in for the UI toolkit's vector graphics: the shared empty path. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY_PATH = Collections.emptyList();

    private EmptyCollections() {
    }
}
