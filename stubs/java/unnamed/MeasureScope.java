/* Stand-in for the UI toolkit's runtime: the scope in which a layout measures its children. */
package unnamed;

import java.util.Map;

public interface MeasureScope extends Density {
    Direction getLayoutDirection();

    default boolean isLookingAhead() {
        return false;
    }

    /** The result of a layout of the given size, placing its children with placementBlock. */
    default MeasureResult layout(int width, int height, Map alignmentLines, UnaryFunction placementBlock) {
        return new MeasureResult() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public Map getAlignmentLineMap() {
                return alignmentLines;
            }

            @Override
            public void placeContent() {
                placementBlock.apply(new PlacementScope());
            }
        };
    }
}
