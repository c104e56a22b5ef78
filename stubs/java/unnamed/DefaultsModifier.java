/* Stand-in for the UI toolkit's text runtime: the modifier element that applies the text defaults. */
package unnamed;

public final class DefaultsModifier implements ModifierElement {
}
