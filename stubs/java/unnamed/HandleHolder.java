/* Stand-in for the lifecycle library: a saved-state handle; its provider saves the handle's values. */
package unnamed;

import java.util.LinkedHashMap;

public final class HandleHolder {
    public final Values savedStateHandle = new Values();

    public static final class Values {
        public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        public final SaveProvider savedStateProvider = () -> new LinkedHashMap<>(values);
    }
}
