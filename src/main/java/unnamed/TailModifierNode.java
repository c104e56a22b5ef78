/*
 * A modifier node that only records whether it is attached, flipping attached in onAttach and
 * onDetach, and that prints as "<tail>".
 */
package unnamed;

public final class TailModifierNode extends ModifierNodeBase {
    public boolean attached;
    
    @Override
    public final void onAttach() {
        this.attached = true;
    }
    
    @Override
    public final void onDetach() {
        this.attached = false;
    }
    
    @Override
    public final String toString() {
        return "<tail>";
    }
}
