/* Stand-in for the UI toolkit's runtime: a running insets animation, whose state holds its progress. */
package unnamed;

import android.view.animation.Interpolator;

public final class InsetsAnimation {
    public final State state;

    public InsetsAnimation(Interpolator interpolator) {
        this.state = new State(interpolator);
    }

    public static final class State {
        private final Interpolator interpolator;
        private float fraction;

        State(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        /** The fraction through the interpolator; without one, the fraction itself. */
        public float getInterpolatedFraction() {
            return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
        }
    }
}
