/*
 * Stand-in for the UI toolkit's paragraph style merge: each given field replaces the base's,
 * and an unspecified one (Integer.MIN_VALUE, PackedUnit.UNSPECIFIED or null) keeps it.
 */
package unnamed;

public final class ParagraphStyleMerger {
    private ParagraphStyleMerger() {
    }

    public static ParagraphStyle merge(ParagraphStyle base, int textAlign, int textDirection, long lineHeight, IndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        return new ParagraphStyle(
                textAlign != Integer.MIN_VALUE ? textAlign : base.textAlign,
                textDirection != Integer.MIN_VALUE ? textDirection : base.textDirection,
                PackedUnit.isSame(lineHeight, PackedUnit.UNSPECIFIED) ? base.lineHeight : lineHeight,
                textIndent != null ? textIndent : base.textIndent,
                platformStyle != null ? platformStyle : base.platformStyle,
                lineHeightStyle != null ? lineHeightStyle : base.lineHeightStyle,
                lineBreak != Integer.MIN_VALUE ? lineBreak : base.lineBreak,
                hyphens != Integer.MIN_VALUE ? hyphens : base.hyphens,
                textMotion != null ? textMotion : base.textMotion);
    }
}
