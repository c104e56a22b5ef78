/* Stand-in for the UI toolkit's runtime: a progress value that can be set. */
package unnamed;

public final class ProgressState {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
