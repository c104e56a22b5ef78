/* Stand-in for the lifecycle library: the saved-state registry, its providers by key. */
package unnamed;

import java.util.LinkedHashMap;

public final class StateRegistry {
    public final LinkedHashMap<String, SaveProvider> providers = new LinkedHashMap<>();

    public void registerSavedStateProvider(String key, SaveProvider provider) {
        providers.put(key, provider);
    }
}
