/* Stand-in for the UI toolkit's runtime: AnimationVector under its obfuscated name, of any size. */
package unnamed;

public class h9 extends AnimationVector {
    public h9(float... values) {
        super(values);
    }

    @Override
    public h9 newVector() {
        return new h9(new float[b()]);
    }
}
