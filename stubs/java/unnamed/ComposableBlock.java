/* Stand-in for the UI toolkit's runtime: a composable body, run with its change flags. */
package unnamed;

public interface ComposableBlock {
    void render(int changed, UiComposer composer);
}
