/*
 * Immutable value holding nine paragraph-level text attributes. The constructor rejects a negative
 * line height. merge combines this style with another through ParagraphStyleMerger, using this
 * style as the base. equals and hashCode read the same nine fields in the same order, so equal
 * styles always hash the same. toString turns the int codes into readable names through the
 * describe helpers.
 */
package unnamed;

public final class ParagraphStyle implements StyleAnnotation {
    public final int textAlign;
    public final int textDirection;
    /**
     * A packed unit value; PackedUnit.UNSPECIFIED is allowed and skips the range check.
     */
    public final long lineHeight;
    public final IndentSpec textIndent;
    public final PlatformStyleSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, IndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // The negated comparison also rejects NaN, because NaN >= 0 is false. So both -1 and NaN
        // reach Unreachable.fail, while 0 passes.
        if (!PackedUnit.isSame(this.lineHeight, PackedUnit.UNSPECIFIED) && !(PackedUnit.getValue(this.lineHeight) >= 0.0f)) {
            Unreachable.fail("lineHeight can't be negative (" + PackedUnit.getValue(this.lineHeight) + ')');
        }
    }

    public final ParagraphStyle merge(ParagraphStyle to) {
        // A null argument returns this instance unchanged. Otherwise every one of the nine fields
        // of the other style goes to the merger.
        return to == null ? this : ParagraphStyleMerger.merge(this, to.textAlign, to.textDirection, to.lineHeight, to.textIndent, to.platformStyle, to.lineHeightStyle, to.lineBreak, to.hyphens, to.textMotion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphStyle) {
                ParagraphStyle paragraphStyle = (ParagraphStyle) other;
                // The packed line height is compared with PackedUnit.isSame. The nullable object
                // fields go through ObjectUtils.areEqual, so two nulls count as equal.
                return this.textAlign == paragraphStyle.textAlign && this.textDirection == paragraphStyle.textDirection && PackedUnit.isSame(this.lineHeight, paragraphStyle.lineHeight) && ObjectUtils.areEqual(this.textIndent, paragraphStyle.textIndent) && ObjectUtils.areEqual(this.platformStyle, paragraphStyle.platformStyle) && ObjectUtils.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && this.hyphens == paragraphStyle.hyphens && ObjectUtils.areEqual(this.textMotion, paragraphStyle.textMotion);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field and multiplies by 31, in the same field order equals uses.
        // Null object fields add 0.
        int alignHash = Integer.hashCode(this.textAlign) * 31;
        int lineHeightHash = IndexedNameFormatter.hashLong(this.lineHeight, IndexedNameFormatter.hashInt(this.textDirection, alignHash, 31), 31);
        IndentSpec indent = this.textIndent;
        int indentHash = (lineHeightHash + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformStyleSpec platform = this.platformStyle;
        int platformHash = (indentHash + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightSpec lineHeightSpec = this.lineHeightStyle;
        int lineHeightStyleHash = (platformHash + (lineHeightSpec != null ? lineHeightSpec.hashCode() : 0)) * 31;
        int hyphensHash = IndexedNameFormatter.hashInt(this.hyphens, IndexedNameFormatter.hashInt(this.lineBreak, lineHeightStyleHash, 31), 31);
        MotionSpec motion = this.textMotion;
        return hyphensHash + (motion != null ? motion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Int codes and the packed line height are formatted through their helpers rather than
        // printed as raw numbers.
        return "ParagraphStyle(textAlign=" + TextAlignFormat.describe(this.textAlign) + ", textDirection=" + TextDirectionFormat.describe(this.textDirection) + ", lineHeight=" + PackedUnit.format(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreakFormat.describe(this.lineBreak) + ", hyphens=" + HyphensFormat.describe(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }
}
