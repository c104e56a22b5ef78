/* Stand-in for the UI toolkit's runtime: a configuration made from one int. */
package unnamed;

public final class Config {
    public final int value;

    public Config(int value) {
        this.value = value;
    }
}
