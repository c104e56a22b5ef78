/*
 * Stand-in for the UI toolkit's runtime: a measured child of a layout, which records where it is
 * placed.
 */
package unnamed;

public class MeasuredContent {
    public int width;
    public int height;
    /** Added to a position when the content is placed. */
    public long offsetCorrection;
    public boolean placedInMotionFrame;
    public long position;
    public UnaryFunction layerBlock;

    public void setMeasuredSize(long size) {
        this.width = (int) (size >> 32);
        this.height = (int) size;
    }

    public void placeAt(long position, float zIndex, UnaryFunction layerBlock) {
        this.position = position;
        this.layerBlock = layerBlock;
    }
}
