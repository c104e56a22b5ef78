/*
 * Stand-in for the UI toolkit's runtime: the vector an animation runs on, one float per component.
 * Vector1D to Vector3D are its sized forms.
 */
package unnamed;

import java.util.Arrays;

public class AnimationVector {
    final float[] values;

    public AnimationVector(float... values) {
        this.values = values;
    }

    /** The component at index. */
    public final float get(int index) {
        return values[index];
    }

    /** The number of components. */
    public final int getSize() {
        return values.length;
    }

    /** Sets every component to 0. */
    public final void reset() {
        Arrays.fill(values, 0f);
    }

    /** Sets the component at index. */
    public final void set(float value, int index) {
        values[index] = value;
    }

    /** A new vector of the same type with every component 0. */
    public AnimationVector newVector() {
        return new AnimationVector(new float[getSize()]);
    }
}
