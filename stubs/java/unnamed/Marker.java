/* Stand-in for the UI toolkit's runtime: a marker type. */
package unnamed;

public interface Marker {
}
