/*
 * Holds what a text classification session is opened with, and the session once CoroutineTask
 * mode 1 has opened it.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public final class ClassifierHolder {
    public final Context context;
    public final WidgetKind widgetKind;
    public TextClassifier session;

    public ClassifierHolder(Context context, WidgetKind widgetKind) {
        this.context = context;
        this.widgetKind = widgetKind;
    }
}
