/* Stand-in for the UI toolkit's runtime: the recomposer's states, in the order it passes them. */
package unnamed;

public enum ControllerState {
    Inactive, Idle, PendingWork
}
