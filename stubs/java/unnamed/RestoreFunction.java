/*
 * Stand-in for the UI toolkit's runtime: the restore halves of list savers, by kind. Kind 7, the
 * only one made, rebuilds a ScrollPositionState from what SaveFunction kind 0 saved.
 */
package unnamed;

import java.util.List;

public final class RestoreFunction implements Function1 {
    public final int kind;

    public RestoreFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        List parts = (List) saved;
        return new ScrollPositionState((Orientation) parts.get(1), (Float) parts.get(0));
    }
}
