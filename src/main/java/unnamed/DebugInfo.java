/*
 * The facts the debug report prints: app and framework versions, whether root was granted, how
 * many packages have a config, how many wait for a restart, and the device's Android and ABI.
 */
package unnamed;

public final class DebugInfo {
    public final String versionName;
    public final String lsposedVersion;
    public final boolean rootState;
    public final int enabledConfigs;
    public final int pendingRestart;
    public final String androidVersion;
    public final String abi;

    public DebugInfo(String versionName, String lsposedVersion, boolean rootState, int enabledConfigs,
                     int pendingRestart, String androidVersion, String abi) {
        this.versionName = versionName;
        this.lsposedVersion = lsposedVersion;
        this.rootState = rootState;
        this.enabledConfigs = enabledConfigs;
        this.pendingRestart = pendingRestart;
        this.androidVersion = androidVersion;
        this.abi = abi;
    }
}
