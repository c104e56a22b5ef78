/* Stand-in for the UI toolkit's runtime: modifier elements without parameters. */
package unnamed;

public enum BaseModifiers implements ModifierElement {
    /** Fills the whole space the parent gives. */
    FILL
}
