package unnamed;

import java.util.Map;

/** A panel of the sync store: its configs next to the functions it is given. */
public record SyncStorePanel(Map<String, Integer> configs, TaskOptions options, UnaryFunction source, UnaryFunction first, UnaryFunction second, UnaryFunction third) {
    public static void render(PrefsSyncStore store, TaskOptions options, UnaryFunction source, UnaryFunction first, UnaryFunction second, UnaryFunction third, UiComposer composer, int changed) {
        composer.emit(() -> new SyncStorePanel(store.getConfigs(), options, source, first, second, third));
    }
}
