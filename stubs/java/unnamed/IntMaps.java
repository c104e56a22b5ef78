/* Stand-in for the UI toolkit's runtime: shared int maps. */
package unnamed;

public final class IntMaps {
    public static final IntValueMap EMPTY = new IntValueMap();

    private IntMaps() {
    }
}
