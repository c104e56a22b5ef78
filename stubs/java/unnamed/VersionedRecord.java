/* Stand-in for the UI toolkit's runtime: a state record, one version of a state's value. */
package unnamed;

public abstract class VersionedRecord {
}
