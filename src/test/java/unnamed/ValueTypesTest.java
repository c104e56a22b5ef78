package unnamed;

import static org.junit.Assert.*;

import android.graphics.Insets;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {
    @Test
    public void exactTextMatch() {
        ExactTextMatcher matcher = new ExactTextMatcher("cat", 1);
        GlyphEntry state = new GlyphEntry();
        state.flags = 11;
        assertTrue(matcher.matches("a cat", 0, 3, state));
        assertFalse(matcher.matches("a cat", 2, 5, state));
        assertEquals(7, state.flags);
        assertEquals("<cat>", matcher.toString());
    }

    @Test
    public void rangeRules() {
        IndexRangeRules.checkRange(4, 4);
        assertThrows(IndexOutOfBoundsException.class, () -> IndexRangeRules.checkRange(4, 5));
        assertThrows(IllegalArgumentException.class, () -> IndexRangeRules.checkRange(4, -1));
        assertThrows(IllegalArgumentException.class, () -> new IndexRangeRules(0, true, true));
    }

    @Test
    public void insets() {
        ComposeInsets max = ComposeInsets.max(ComposeInsets.fromPlatform(Insets.of(1, 5, 0, 2)), ComposeInsets.of(3, 0, 0, 1));
        assertEquals(Insets.of(3, 5, 0, 2), max.toPlatformInsets());
        assertEquals(new ComposeInsets(3, 5, 0, 2).hashCode(), max.hashCode());
        assertEquals("Insets{left=3, top=5, right=0, bottom=2}", max.toString());
        assertSame(ComposeInsets.ZERO, ComposeInsets.of(0, 0, 0, 0));
    }

    @Test
    public void pathNodes() {
        RelativeReflectiveQuadTo quad = new RelativeReflectiveQuadTo(1f, Float.NaN);
        assertEquals(new RelativeReflectiveQuadTo(1f, Float.NaN), quad);
        assertEquals("RelativeReflectiveQuadTo(dx=1.0, dy=NaN)", quad.toString());
        assertTrue(quad.ignoreLimits && !quad.useIsoValues);
        VerticalToCommand to = new VerticalToCommand(0f);
        assertNotEquals(new VerticalToCommand(-0f), to);
        assertEquals("VerticalTo(y=0.0)", to.toString());
        assertFalse(to.ignoreLimits || to.useIsoValues);
    }

    @Test
    public void historicalChangeAndColors() {
        long nan = Float.floatToRawIntBits(Float.NaN);
        assertEquals("HistoricalChange(uptimeMillis=7, position=Offset(1.0, 0.0), scaleFactor=2.0, panOffset=Offset.Unspecified)",
                new HistoricalChange(7, 1065353216L << 32, 2f, nan << 32 | nan, 9).toString());
        ColorValue c = new ColorValue(1);
        var colors = new RadioButtonPreferenceColors(c, c, c, new ColorValue(2));
        assertEquals(new RadioButtonPreferenceColors(c, c, c, new ColorValue(2)).hashCode(), colors.hashCode());
        assertNotEquals(new RadioButtonPreferenceColors(c, c, c, c), colors);
        assertThrows(NullPointerException.class, () -> new RadioButtonPreferenceColors(c, null, c, c));
    }

    @Test
    public void groupDefaultsAndRandomBits() {
        VectorGroup group = new VectorGroup(null, 2f, 3f, 4f, 5f, 6f, 7f, 8f, null, 1 | 16 | 256);
        assertEquals("", group.name);
        assertEquals(1f, group.scaleX, 0f);
        assertSame(EmptyCollections.EMPTY_PATH, group.clipPathData);
        Random random = new Random(3);
        RandomSource source = new RandomSource() {
            public Random getRandom() {
                return random;
            }
        };
        assertEquals(new Random(3).nextInt() >>> 27, source.nextBits(5));
        assertEquals(0, source.nextBits(0));
    }
}
