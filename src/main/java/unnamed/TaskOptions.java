package unnamed;

/** Options of a sync store view. */
public interface TaskOptions {
}
