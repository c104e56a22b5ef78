/* Stand-in for the UI toolkit's runtime: a child that a layout can measure. */
package unnamed;

public interface Measurable {
    MeasuredContent measure(long constraints);
}
