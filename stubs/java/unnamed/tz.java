/* Stand-in for the UI toolkit's runtime: the phase of an enter or exit transition, by ordinal. */
package unnamed;

public final class tz {
    public static final tz PreEnter = new tz(0);
    public static final tz Visible = new tz(1);
    public static final tz PostExit = new tz(2);

    private final int ordinal;

    public tz(int ordinal) {
        this.ordinal = ordinal;
    }

    public int ordinal() {
        return ordinal;
    }
}
