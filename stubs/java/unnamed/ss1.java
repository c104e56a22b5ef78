/* Stand-in for the UI toolkit's runtime: a converter of values to animation vectors (a) and back (b). */
package unnamed;

public final class ss1 {
    public final f50 a;
    public final f50 b;

    public ss1(f50 a, f50 b) {
        this.a = a;
        this.b = b;
    }
}
