/* Stand-in for the UI toolkit's runtime: a node told which layout node layer it sits on. */
package unnamed;

public interface StateObserver {
    void setNode(WrappedNode node);
}
