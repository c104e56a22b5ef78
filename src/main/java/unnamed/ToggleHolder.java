/*
 * Contract exposing whether something is active and the ToggleConfig it uses.
 */
package unnamed;

public interface ToggleHolder {
    boolean isActive();
    ToggleConfig getConfig();
}
