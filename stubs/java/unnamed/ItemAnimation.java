/* Stand-in for the UI toolkit's runtime: the modifier that animates a list item's entry, moves and exit. */
package unnamed;

public record ItemAnimation(TweenSpec enter, SpringSpec placement, TweenSpec exit) implements ModifierElement {
}
