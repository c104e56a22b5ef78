/* Stand-in for the UI toolkit's runtime: the configuration of a toggle. */
package unnamed;

public interface ToggleConfig {
}
