/* Stand-in for the UI toolkit's runtime: the phase of an enter or exit transition, by ordinal. */
package unnamed;

public final class EnterExitState {
    public static final EnterExitState PreEnter = new EnterExitState(0);
    public static final EnterExitState Visible = new EnterExitState(1);
    public static final EnterExitState PostExit = new EnterExitState(2);

    private final int ordinal;

    public EnterExitState(int ordinal) {
        this.ordinal = ordinal;
    }

    public int ordinal() {
        return ordinal;
    }
}
