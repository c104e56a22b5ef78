/*
 * Interface for matching the start-to-end span of a character sequence against a glyph entry, with
 * a separate result getter.
 */
package unnamed;

public interface CharSequenceMatcher {
    Object getResult();

    boolean matches(CharSequence text, int start, int end, GlyphEntry entry);
}
