/*
 * Stand-in for the UI toolkit's accessibility text iterators: the text being walked, and the
 * next or previous segment as a {start, end} pair.
 */
package unnamed;

public abstract class SegmentIterator {
    public String text;

    public final String getText() {
        if (text == null) {
            ObjectUtils.throwUninitialized("text");
        }
        return text;
    }

    public abstract int[] getNextRange(int from);

    public abstract int[] getPreviousRange(int from);

    public final int[] getRange(int start, int end) {
        return new int[] {start, end};
    }
}
