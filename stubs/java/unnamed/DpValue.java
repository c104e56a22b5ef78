/* Stand-in for the UI toolkit's runtime: a length in density-independent pixels. */
package unnamed;

public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
