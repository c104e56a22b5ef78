package unnamed;

/** The context a sync store view shows its key in. */
public interface ContextSpec {
}
