/* Stand-in for the UI toolkit's line height style: where the text sits in the line, and what is trimmed. */
package unnamed;

public record LineHeightSpec(float alignment, int trim) {
}
