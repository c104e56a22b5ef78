/* Stand-in for the UI toolkit's runtime: a modifier element that calls back with its new size. */
package unnamed;

public final class CallbackModifier implements ModifierElement {
    public final UnaryFunction onSizeChanged;

    public CallbackModifier(UnaryFunction onSizeChanged) {
        this.onSizeChanged = onSizeChanged;
    }
}
