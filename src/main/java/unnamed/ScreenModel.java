package unnamed;

import java.util.Map;

/** The list screen's state: each app's permission mask and status, and whether work is running. */
public final class ScreenModel {
    public final MutableValue configs = StateFactory.mutableStateOf(Map.of());
    public final MutableValue itemStatuses = StateFactory.mutableStateOf(Map.of());
    public final MutableValue busyState = StateFactory.mutableStateOf(false);
}
