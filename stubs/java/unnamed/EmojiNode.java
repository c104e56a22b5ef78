/*
 * Stand-in for the emoji library's emoji node: its rasterizer's metadataItem() gives the emoji's
 * metadata table.
 */
package unnamed;

public class EmojiNode {
    public final Rasterizer rasterizer;

    public EmojiNode(Rasterizer rasterizer) {
        this.rasterizer = rasterizer;
    }

    public interface Rasterizer {
        MetadataTable metadataItem();
    }
}
