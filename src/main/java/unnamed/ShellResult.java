/*
 * The outcome of one shell command: its exit code, its merged stdout and stderr, and whether that
 * output was cut at the reader's cap. Exit code 0 alone counts as success.
 */
package unnamed;

public final class ShellResult {
    public final int exitCode;
    public final String output;
    public final boolean truncated;

    public ShellResult(int exitCode, String output, boolean truncated) {
        this.exitCode = exitCode;
        this.output = output;
        this.truncated = truncated;
    }

    public boolean isSuccess() {
        return exitCode == 0;
    }
}
