/* Stand-in for the UI toolkit's text indent: the first line's and the other lines' indents, as PackedUnit. */
package unnamed;

public record IndentSpec(long firstLine, long restLine) {
}
