/* Stand-in for the UI toolkit's runtime: a box for a value a lambda sets. */
package unnamed;

public final class ResultRef {
    public Object element;
}
