/* Stand-in for the UI toolkit's runtime: shared keys and defaults. */
package unnamed;

public final class CommonKeys {
    /** The key of a context's job. */
    public static final ContextKey JOB = new ContextKey();
    /** The default vertical alignment: the top. */
    public static final VerticalAlignment TOP = (size, space) -> 0;
}
