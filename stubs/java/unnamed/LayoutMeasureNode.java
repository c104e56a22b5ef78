/* Stand-in for the UI toolkit's runtime: a modifier node that measures the content it wraps. */
package unnamed;

public interface LayoutMeasureNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
