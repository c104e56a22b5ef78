/* Stand-in for the UI toolkit's runtime: a modifier node that gets input events. */
package unnamed;

public interface EventHandlerNode {
    void dispatch(InputEvent event);
}
