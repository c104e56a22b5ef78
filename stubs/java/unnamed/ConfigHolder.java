/* Stand-in for the UI toolkit's runtime: holds a Config. */
package unnamed;

public final class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
