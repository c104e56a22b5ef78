/* Stand-in for the UI toolkit's runtime: the scope a saver saves in. */
package unnamed;

public interface SaverScope {
}
