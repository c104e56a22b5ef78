/*
 * Stand-in for the emoji library's emoji node: b is its rasterizer, whose b() gives the emoji's
 * metadata table.
 */
package unnamed;

public class bo0 {
    public final Rasterizer b;

    public bo0(Rasterizer b) {
        this.b = b;
    }

    public interface Rasterizer {
        fn0 b();
    }
}
