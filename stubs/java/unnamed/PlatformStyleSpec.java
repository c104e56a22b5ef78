/* Stand-in for the UI toolkit's platform paragraph style. */
package unnamed;

public record PlatformStyleSpec(boolean includeFontPadding) {
}
