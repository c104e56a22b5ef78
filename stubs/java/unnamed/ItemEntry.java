/* Stand-in for the UI toolkit's runtime: an entry an ItemProvider gives. */
package unnamed;

public interface ItemEntry {
}
