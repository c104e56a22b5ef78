/* Stand-in for the UI toolkit's runtime: the base of a modifier node, told when it is attached. */
package unnamed;

public abstract class ModifierNodeBase implements ModifierElement {
    public void onAttach() {
    }

    public void onDetach() {
    }
}
