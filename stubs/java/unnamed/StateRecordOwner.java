/* Stand-in for the UI toolkit's runtime: a state object whose records tell where it was read. */
package unnamed;

public interface StateRecordOwner {
    /** Whether the state was read in the given kind of scope (1: composition). */
    boolean isReadIn(int reader);
}
