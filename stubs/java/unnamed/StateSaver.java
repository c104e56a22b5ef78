/*
 * Stand-in for the UI toolkit's runtime: a saver, the pair of functions that turn a value into
 * something saveable (save, called with the saver scope and the value; null saves nothing) and
 * back (restore).
 */
package unnamed;

public class StateSaver {
    public final LambdaFunction save;
    public final Function1 restore;

    public StateSaver(LambdaFunction save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }
}
