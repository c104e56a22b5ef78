/* Stand-in for the UI toolkit's runtime: told when a remembered object is kept or let go. */
package unnamed;

public interface RememberListener {
    /** Remembered by the composition. */
    void onRemembered();

    /** Forgotten by the composition. */
    void onForgotten();

    /** Abandoned before it was remembered. */
    void onAbandoned();
}
