/*
 * Stand-in for the UI toolkit's runtime: hands insets animation progress to the callbacks set on
 * a view and on its descendants, each passing the insets it returns down to the views below it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class InsetsAnimationDispatcher {
    /** The curve of the insets animations the toolkit runs itself. */
    public static final PathInterpolator interpolator = new PathInterpolator(0f, 1.1f, 0f, 1f);
    private static final Map<View, Callback> callbacks = new WeakHashMap<>();

    private InsetsAnimationDispatcher() {
    }

    public interface Callback {
        InsetsSnapshot onProgress(InsetsSnapshot insets, List<InsetsAnimation> runningAnimations);
    }

    public static void setCallback(View view, Callback callback) {
        callbacks.put(view, callback);
    }

    public static void dispatchProgress(View view, InsetsSnapshot insets, List<InsetsAnimation> runningAnimations) {
        Callback callback = callbacks.get(view);
        if (callback != null) {
            insets = callback.onProgress(insets, runningAnimations);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                dispatchProgress(group.getChildAt(index), insets, runningAnimations);
            }
        }
    }
}
