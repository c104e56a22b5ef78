package unnamed;

public class IndexRangeRules {
    public static final IndexRangeRules NOT_SET = new IndexRangeRules(-1, false, false);
    public final boolean isLeftAligned;
    public final boolean isRightAligned;

    static {
        new IndexRangeRules(-1, true, false);
        new IndexRangeRules(76, false, true);
        new IndexRangeRules(64, false, true);
    }

    public IndexRangeRules(final int index, final boolean isLeftAligned, final boolean isRightAligned) {
        this.isLeftAligned = isLeftAligned;
        this.isRightAligned = isRightAligned;
        // Left and right alignment cannot both be set.
        if (isLeftAligned && isRightAligned) {
            Unreachable.fail("Failed requirement.");
            throw null;
        }
    }

    /*
     * Checks that start = 0 <= end <= size
     */
    public static void checkRange(final int size, final int end) {
        if (end <= size) {
            if (end >= 0) {
                return;
            }
            Unreachable.fail(IndexedNameFormatter.format(end, "startIndex: 0 > endIndex: "));
            return;
        }
        Unreachable.throwIndexOutOfBounds(IndexedNameFormatter.format(end, size, "startIndex: 0, endIndex: ", ", size: "));
    }
}
