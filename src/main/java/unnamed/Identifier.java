package unnamed;

/** Names what a sync store view shows. */
public interface Identifier {
}
