/* Stand-in for the UI toolkit's runtime: the size a layout took and how it places its children. */
package unnamed;

import java.util.Map;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLineMap();

    void placeContent();
}
