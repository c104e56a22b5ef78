/* Stand-in for the UI toolkit's vector graphics defaults: a flag read before the defaults are used. */
package unnamed;

public final class GlobalFlags {
    public static final int a = 0;

    private GlobalFlags() {
    }
}
