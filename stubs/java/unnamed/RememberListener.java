/* Stand-in for the UI toolkit's runtime: told when a remembered object is kept or let go. */
package unnamed;

public interface RememberListener {
    /** Remembered by the composition. */
    void d();

    /** Forgotten by the composition. */
    void e();

    /** Abandoned before it was remembered. */
    void g();
}
