/* Stand-in for the UI toolkit's runtime: the scope a lazy list composes one item in. */
package unnamed;

public interface ItemScope {
}
