/* Stand-in for the UI toolkit's runtime: the shapes every caller shares. */
package unnamed;

public final class ShapeDefaults {
    public static final LayoutDirectionInfo RECTANGLE = new LayoutDirectionInfo() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private ShapeDefaults() {
    }
}
