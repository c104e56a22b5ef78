/* Stand-in for the UI toolkit's runtime: a text label with its packed color, and the node shown for it. */
package unnamed;

public final class TextLabel {
    public final String text;
    public final long color;
    public final ContentNode modifier;

    public TextLabel(String text, long color, ContentNode modifier) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public String toString() {
        return text;
    }
}
