package unnamed;

/** The scope the list screen runs its work in. */
public interface ScopeHandle {
}
