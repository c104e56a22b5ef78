/* Stand-in for the UI toolkit's runtime: how a repeated animation starts each new cycle. */
package unnamed;

public enum LoopMode {
    Restart,
    Reverse
}
