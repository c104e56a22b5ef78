/* Stand-in for the UI toolkit's text: the direction a paragraph was laid out in. */
package unnamed;

public enum ResolvedTextDirection {
    Ltr,
    Rtl
}
