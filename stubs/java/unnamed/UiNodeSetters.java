/* Stand-in for the UI toolkit's runtime: the holder of the node setters, which are in UiConstants here. */
package unnamed;

public final class UiNodeSetters {
    public static final UiNodeSetters INSTANCE = new UiNodeSetters();

    private UiNodeSetters() {
    }
}
