/* Stand-in for the UI toolkit's runtime: how a row spaces its children along its width. */
package unnamed;

public interface HorizontalArrangement {
}
