/* Stand-in for the UI toolkit's runtime: shared helpers for plain objects. */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    /** Converts a Float to a one-component animation vector and back. */
    public static final TwoWayConverter CONVERTER = new TwoWayConverter(v -> new Vector1D((Float) v), v -> ((AnimationVector) v).get(0));

    /** The easing tweens take when none is given. */
    public static final IntToken DEFAULT_EASING = new IntToken(0);

    private ObjectUtils() {
    }

    /** A tween of duration ms along easing; the int says which arguments were left at default. */
    public static TweenSpec tween(int duration, IntToken easing, int defaults) {
        return new TweenSpec(duration, easing);
    }

    /** A spring of dampingRatio and stiffness; the int says which arguments were left at default. */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return Springs.spring(dampingRatio, stiffness);
    }

    /** Padding at the start and the top only (end and bottom 0). */
    public static Insets paddingOf(float start, float top, int defaults) {
        return new Insets(start, top, 0.0f, 0.0f);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    /** modifier, clipped to shape. */
    public static ContentNode clip(ContentNode modifier, LayoutDirectionInfo shape) {
        return modifier.then(new NamedModifier("clip", shape));
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
