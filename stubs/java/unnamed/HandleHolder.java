/* Stand-in for the lifecycle library: a saved-state handle; a.e saves a's values. */
package unnamed;

import java.util.LinkedHashMap;

public final class HandleHolder {
    public final Values a = new Values();

    public static final class Values {
        public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        public final SaveProvider e = () -> new LinkedHashMap<>(values);
    }
}
