package unnamed;

import java.util.Map;

/** A view of the sync store: its configs next to the identifier, key and context it is given. */
public record SyncStoreContent(Map<String, Integer> configs, Identifier identifier, KeySpec key, ContextSpec context, TaskOptions options, UnaryFunction source) {
    public static void render(PrefsSyncStore store, Identifier identifier, KeySpec key, ContextSpec context, TaskOptions options, UnaryFunction source, UiComposer composer, int changed) {
        composer.emit(() -> new SyncStoreContent(store.getConfigs(), identifier, key, context, options, source));
    }
}
