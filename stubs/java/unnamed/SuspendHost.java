/* Stand-in for the UI toolkit's runtime: an object with a suspending execute, resumed from its frame. */
package unnamed;

public interface SuspendHost {
    Object execute(long value, Object argument, ResumeHandle frame);
}
