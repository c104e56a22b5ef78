/* Stand-in for the language runtime: the receiver of a reference that is bound to none. */
package unnamed;

public final class NoReceiver {
    public static final NoReceiver INSTANCE = new NoReceiver();

    private NoReceiver() {
    }
}
