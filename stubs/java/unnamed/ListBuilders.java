/* Stand-in for the UI toolkit's runtime: list builders. */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOfAll(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List listOf(Object item) {
        return listOfAll(new Object[]{item});
    }
}
