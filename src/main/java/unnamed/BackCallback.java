/*
 * Routes a back gesture by kind code: kind 0 casts the target to BackHandler and calls handleBack
 * only when the target is non-null, while every other kind casts it to BackDispatcher and calls
 * dispatchBack.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                BackHandler instance = (BackHandler) obj;
                if (instance != null) {
                    instance.handleBack();
                }
                break;
            }
            default:
                ((BackDispatcher) obj).dispatchBack();
                break;
        }
    }
}
