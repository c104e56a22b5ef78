/* Stand-in for the UI toolkit's runtime: change flags handed on when a group runs again. */
package unnamed;

public final class FlagUtils {
    private FlagUtils() {
    }

    /**
     * The flags a group gets when it runs again with the arguments it ran with: each 3-bit argument
     * field (from bit 1) that said "different" (0b010) now says "same" (0b001); the rest stay.
     */
    public static int updateChangedFlags(int flags) {
        for (int shift = 1; shift + 3 <= 32; shift += 3) {
            if ((flags >>> shift & 7) == 2) flags ^= 3 << shift;
        }
        return flags;
    }
}
