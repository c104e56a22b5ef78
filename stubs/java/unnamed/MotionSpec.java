/* Stand-in for the UI toolkit's runtime: an animation spec, run on vectors through a converter. */
package unnamed;

public interface MotionSpec {
    VectorAnimationSpec vectorize(TwoWayConverter converter);
}
