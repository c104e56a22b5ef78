/* Stand-in for the UI toolkit's runtime: the alignment lines of a layout, told when they change. */
package unnamed;

public class AlignmentLinesOwner {
    public boolean changed;

    public void onChanged() {
        changed = true;
    }
}
