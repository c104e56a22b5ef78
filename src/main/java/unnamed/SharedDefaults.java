/*
 * Exposes one ConfigHolder, built during class initialisation around new Config(12).
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ConfigHolder defaultInstance;

    static {
        Config config = new Config(12);
        defaultInstance = new ConfigHolder(config);
    }
}
