/* Stand-in for the UI toolkit's runtime: alignment line maps. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AlignmentLineMaps {
    /** No alignment lines. */
    public static final Map DEFAULT = Collections.emptyMap();

    private AlignmentLineMaps() {
    }
}
