/*
 * Stand-in for the UI toolkit's runtime: the mutex of an animated value. mutate runs a block to its
 * end while holding it, so blocks from several threads run one at a time; a block started from
 * inside another (from an animation's listener) runs at once. The blocks here never suspend, so
 * their result comes back to the caller and frame is never resumed.
 */
package unnamed;

public final class MutatorMutex {
    public static Object mutate(MutatorMutex mutex, BaseContinuation block, ResumeHandle frame) {
        synchronized (mutex) {
            return block.invokeSuspend(UnitValue.INSTANCE);
        }
    }
}
