/*
 * Checks how paragraph style values merge, compare and print, and that line height is validated
 * when a style is built. Line heights are packed longs, with a unit type in the upper 32 bits and
 * raw float bits in the lower 32.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParagraphStyleTest {
    /**
     * Marks an unset int field, which a merge treats as absent.
     */
    private static final int NONE = Integer.MIN_VALUE;
    /**
     * Unit type 1 goes in the high word and the float bits of 20 in the low word, which prints as
     * 20.0.sp.
     */
    private static final long SP20 = 1L << 32 | Float.floatToRawIntBits(20f);

    private static ParagraphStyle style(int textAlign, long lineHeight) {
        return new ParagraphStyle(textAlign, 1, lineHeight, null, null, null, 2, NONE, null);
    }

    @Test
    public void mergeEqualsAndText() {
        ParagraphStyle base = style(3, SP20);
        assertSame(base, base.merge(null));
        // Fields left unset in the other style keep the base's values, here alignment 3 and the 20
        // sp height. Its hyphens value 2 replaces the base's unset one.
        ParagraphStyle merged = base.merge(new ParagraphStyle(NONE, 1, PackedUnit.UNSPECIFIED, null, null, null, NONE, 2, null));
        assertEquals(new ParagraphStyle(3, 1, SP20, null, null, null, 2, 2, null), merged);
        assertEquals(style(3, SP20).hashCode(), base.hashCode());
        assertNotEquals(base, merged);
        assertEquals("ParagraphStyle(textAlign=Center, textDirection=Ltr, lineHeight=20.0.sp, textIndent=null, platformStyle=null,"
                + " lineHeightStyle=null, lineBreak=Heading, hyphens=Unspecified, textMotion=null)", base.toString());
    }

    @Test
    public void lineHeightMustNotBeNegativeOrNaN() {
        style(1, PackedUnit.UNSPECIFIED);
        // The mask stops the negative float's sign bits from spreading into the high word, so only
        // the value is negative, not the unit.
        assertThrows(IllegalArgumentException.class, () -> style(1, 1L << 32 | Float.floatToRawIntBits(-1f) & 0xffffffffL));
        // NaN is rejected, while the unspecified height above is accepted.
        assertThrows(IllegalArgumentException.class, () -> style(1, 1L << 32 | Float.floatToRawIntBits(Float.NaN)));
    }
}
