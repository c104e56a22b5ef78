/*
 * Stand-in for the emoji library's glyph metadata: the flags a matcher reads and sets (bits 0-1
 * tell whether a glyph exists, bit 2 excludes the match).
 */
package unnamed;

public final class GlyphEntry {
    public int flags;
}
