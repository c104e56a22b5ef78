/*
 * Drives a window insets animation from a ValueAnimator. Each frame stores the animator's fraction
 * in the animation state and builds an insets snapshot from the target. Inset types in the mask
 * are moved from the start values toward the target; other types are copied from the target. The
 * snapshot is then sent to the view together with this one animation. The builder class is chosen
 * by the device's SDK level.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import java.util.Collections;

public final class WindowInsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation insetsAnimation;
    public final InsetsSnapshot targetInsets;
    public final InsetsSnapshot startInsets;
    public final int typeMask;
    public final View view;
    public WindowInsetsUpdateListener(InsetsAnimation insetsAnimation, InsetsSnapshot targetInsets, InsetsSnapshot startInsets, int typeMask, View view) {
        this.insetsAnimation = insetsAnimation;
        this.targetInsets = targetInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        InsetsAnimation insetsAnimation = this.insetsAnimation;
        // The fraction must be stored before the interpolated fraction is read on the next line.
        insetsAnimation.state.setFraction(fraction);
        // The factor is 1 at the start of the animation and 0 at the end, so the result moves from
        // the start insets to the target.
        float factor = 1.0f - insetsAnimation.state.getInterpolatedFraction();
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsSnapshot targetInsetsCompat = this.targetInsets;
        // The newest builder the running SDK level supports is chosen, checked from highest to
        // lowest, with the base builder below R. Each builder starts from the target snapshot.
        InsetsBuilder publicBuilder = sdkInt >= 36 ? new InsetsBuilderApi36(targetInsetsCompat) : sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsBuilderApi35(targetInsetsCompat) : sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new InsetsBuilderApi34(targetInsetsCompat) : sdkInt >= Build.VERSION_CODES.S ? new InsetsBuilderApi31(targetInsetsCompat) : sdkInt >= Build.VERSION_CODES.R ? new InsetsBuilderApi30(targetInsetsCompat) : new InsetsBuilder(targetInsetsCompat);
        // Visit every inset type bit from 1 up to 512
        for (int curType = 1; curType <= 512; curType <<= 1) {
            int typeMask = this.typeMask;
            InsetsSnapshotImpl targetImpl = targetInsetsCompat.impl;
            // Types outside the mask keep the target's insets unchanged.
            if ((typeMask & curType) == 0) {
                publicBuilder.setInsets(curType, targetImpl.getInsets(curType));
            } else {
                ComposeInsets curSource = targetImpl.getInsets(curType);
                ComposeInsets composeInsets = this.startInsets.impl.getInsets(curType);
                // Each delta is the target-minus-start difference scaled by the factor, rounded by
                // adding 0.5 and truncating. With a target bottom of 800, a start of 0 and a
                // factor of 0.25, the delta is 200 and the new bottom is 600. Negative differences
                // truncate toward zero.
                int deltaLeft = (int) (((curSource.left - composeInsets.left) * factor) + 0.5d);
                int deltaTop = (int) (((curSource.top - composeInsets.top) * factor) + 0.5d);
                int deltaRight = (int) (((curSource.right - composeInsets.right) * factor) + 0.5d);
                int deltaBottom = (int) (((curSource.bottom - composeInsets.bottom) * factor) + 0.5d);
                // Each side is clamped at zero, so an overshooting start value cannot give
                // negative insets.
                int newLeft = Math.max(0, curSource.left - deltaLeft);
                int newTop = Math.max(0, curSource.top - deltaTop);
                int newRight = Math.max(0, curSource.right - deltaRight);
                int newBottom = Math.max(0, curSource.bottom - deltaBottom);
                // A new insets object is made only when a side changed; otherwise the target
                // instance is reused.
                if (newLeft != curSource.left || newTop != curSource.top || newRight != curSource.right || newBottom != curSource.bottom) {
                    curSource = ComposeInsets.of(newLeft, newTop, newRight, newBottom);
                }
                publicBuilder.setInsets(curType, curSource);
            }
        }
        InsetsSnapshot buildCompat = publicBuilder.build();
        // The built snapshot goes out with a one-element list holding this animation.
        InsetsAnimationDispatcher.dispatchProgress(this.view, buildCompat, Collections.singletonList(insetsAnimation));
    }
}
