/*
 * Stand-in for the UI toolkit's runtime: the vector an animation runs on, one float per component.
 * h9 is the same type under its obfuscated name; Vector1D to Vector3D are its sized forms.
 */
package unnamed;

import java.util.Arrays;

public abstract class AnimationVector {
    final float[] values;

    AnimationVector(float... values) {
        this.values = values;
    }

    /** The component at index. */
    public final float a(int index) {
        return values[index];
    }

    /** The number of components. */
    public final int b() {
        return values.length;
    }

    /** Sets every component to 0. */
    public final void d() {
        Arrays.fill(values, 0f);
    }

    /** Sets the component at index. */
    public final void e(float value, int index) {
        values[index] = value;
    }

    /** A new vector of the same type with every component 0. */
    public abstract h9 newVector();
}
