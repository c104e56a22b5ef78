/*
 * Checks how BreakIteratorSegmenter turns break positions into [start, end) ranges before or after
 * an offset. Type 0 covers characters and type 1 words, both backed by a java.text BreakIterator,
 * and type 2 covers lines backed by a LayoutResult. The segmenter helper writes the backing object
 * and the text straight into the fields. The character and word cases also call setText, while the
 * line case does not.
 */
package unnamed;

import static org.junit.Assert.*;

import java.text.BreakIterator;
import org.junit.Test;

public class BreakIteratorSegmenterTest {
    /**
     * Offsets: "Hi" 0–2, "you" 4–7, newline 8, "cats" 16–20, final period 20–21, length 21.
     */
    private static final String TEXT = "Hi, you!\nSee 42 cats.";

    /**
     * Builds a segmenter with its impl and text fields set directly, bypassing setText.
     */
    private static BreakIteratorSegmenter segmenter(int type, Object impl) {
        BreakIteratorSegmenter segmenter = new BreakIteratorSegmenter(type);
        segmenter.impl = impl;
        segmenter.text = TEXT;
        return segmenter;
    }

    @Test
    public void characters() {
        BreakIteratorSegmenter chars = segmenter(0, BreakIterator.getCharacterInstance());
        chars.setText(TEXT);
        assertArrayEquals(new int[] {0, 1}, chars.getNextRange(-3));
        assertNull(chars.getNextRange(21));
        assertArrayEquals(new int[] {20, 21}, chars.getPreviousRange(99));
    }

    @Test
    public void words() {
        BreakIteratorSegmenter words = segmenter(1, BreakIterator.getWordInstance());
        words.setText(TEXT);
        assertArrayEquals(new int[] {0, 2}, words.getNextRange(0));
        // Starting from 2, the comma and space are passed over, so only word ranges come back.
        assertArrayEquals(new int[] {4, 7}, words.getNextRange(2));
        assertNull(words.getNextRange(20));
        assertArrayEquals(new int[] {16, 20}, words.getPreviousRange(21));
        assertArrayEquals(new int[] {0, 2}, words.getPreviousRange(3));
    }

    @Test
    public void lines() {
        BreakIteratorSegmenter lines = segmenter(2, new LayoutResult(TEXT));
        assertArrayEquals(new int[] {0, 9}, lines.getNextRange(-1));
        assertArrayEquals(new int[] {9, 21}, lines.getNextRange(3));
        // Lines break after the newline at 9, and no line starts after offset 10.
        assertNull(lines.getNextRange(10));
        assertArrayEquals(new int[] {9, 21}, lines.getPreviousRange(30));
        assertArrayEquals(new int[] {0, 9}, lines.getPreviousRange(12));
        // No line has ended by offset 5, so there is nothing before it.
        assertNull(lines.getPreviousRange(5));
    }

    @Test
    public void unsetIteratorThrows() {
        // Word type with no iterator set fails on first use.
        assertThrows(IllegalStateException.class, () -> segmenter(1, null).getNextRange(0));
    }
}
