/* Stand-in for the UI toolkit's runtime: an item shown by its label. */
package unnamed;

public final class LabeledItem {
    public final String label;

    public LabeledItem(String label) {
        this.label = label;
    }
}
