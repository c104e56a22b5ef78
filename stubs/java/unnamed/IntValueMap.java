/* Stand-in for the UI toolkit's runtime: a map from objects to ints. */
package unnamed;

import java.util.HashMap;

public class IntValueMap extends HashMap<Object, Integer> {
}
