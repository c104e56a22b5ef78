/* Stand-in for the UI toolkit's text: a style that can annotate a range of text. */
package unnamed;

public interface StyleAnnotation {
}
