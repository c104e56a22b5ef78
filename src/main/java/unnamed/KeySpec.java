package unnamed;

/** The key a sync store view shows. */
public interface KeySpec {
}
