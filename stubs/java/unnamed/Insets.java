/*
 * Stand-in for the UI toolkit's runtime: padding on the four sides, in dp. As a modifier element
 * it insets the content it is chained before.
 */
package unnamed;

public record Insets(float start, float top, float end, float bottom) implements PaddingSpec, ModifierElement {
}
