/* Stand-in for the UI toolkit's runtime: the screen density that turns dp into pixels. */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
