package unnamed;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsUpdateListenerTest {
    private static final ComposeInsets NAVIGATION = ComposeInsets.of(0, 0, 0, 48);
    private List<InsetsAnimation> running;

    /** Insets with the given status bars (type 1) and NAVIGATION as the navigation bars (type 2). */
    private static InsetsSnapshot insets(ComposeInsets statusBars) {
        ComposeInsets[] byType = new ComposeInsets[10];
        Arrays.fill(byType, ComposeInsets.ZERO);
        byType[0] = statusBars;
        byType[1] = NAVIGATION;
        return new InsetsSnapshot(new InsetsSnapshotImpl(byType));
    }

    /** Runs one update of the status bars from zero at the fraction, returning the insets dispatched. */
    private InsetsSnapshot update(ComposeInsets target, Interpolator interpolator, float fraction) {
        View view = new View(RuntimeEnvironment.getApplication());
        InsetsSnapshot[] dispatched = new InsetsSnapshot[1];
        InsetsAnimationDispatcher.setCallback(view, (insets, animations) -> {
            running = animations;
            return dispatched[0] = insets;
        });
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(null);
        animator.setCurrentFraction(fraction);
        new WindowInsetsUpdateListener(new InsetsAnimation(interpolator), insets(target), insets(ComposeInsets.ZERO), 1, view).onAnimationUpdate(animator);
        return dispatched[0];
    }

    @Test
    public void interpolatesHalfwayAndDispatchesTheProgress() {
        InsetsSnapshot result = update(ComposeInsets.of(0, 100, 0, 0), null, 0.5f);
        assertEquals(ComposeInsets.of(0, 50, 0, 0), result.impl.getInsets(1));
        assertEquals(1, running.size());
        // The comment's example: factor 0.25 moves 0 to 100 as far as 75.
        assertEquals(ComposeInsets.of(0, 75, 0, 0), update(ComposeInsets.of(0, 100, 0, 0), null, 0.75f).impl.getInsets(1));
    }

    @Test
    public void sidesStayAtOrAboveZeroAndUnmaskedTypesComeFromTheTarget() {
        // An interpolator that runs back to -1 scales the gap twice over, past zero.
        InsetsSnapshot result = update(ComposeInsets.of(100, 0, 0, 0), fraction -> -1f, 0.5f);
        assertEquals(ComposeInsets.ZERO, result.impl.getInsets(1));
        assertEquals(NAVIGATION, result.impl.getInsets(2));
    }
}
