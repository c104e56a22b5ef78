/*
 * What a force-stop did: the packages found running before it, those still running after it, and
 * a reason ("ok", "none-running", or "failed:" with the shell output).
 */
package unnamed;

import java.util.Set;

public final class StopReport {
    public final Set running;
    public final Set stillRunning;
    public final String reason;

    public StopReport(Set running, Set stillRunning, String reason) {
        this.running = running;
        this.stillRunning = stillRunning;
        this.reason = reason;
    }
}
