/* Stand-in for the UI toolkit's runtime: a buffer for results. */
package unnamed;

public final class ResultBuffer {
}
