package unnamed;

import java.util.Map;

/** The list screen's state: each app's permission mask and status, and whether work is running. */
public final class ScreenModel {
    public final iy0 configs = StateFactory.I(Map.of());
    public final iy0 itemStatuses = StateFactory.I(Map.of());
    public final iy0 busyState = StateFactory.I(false);
}
