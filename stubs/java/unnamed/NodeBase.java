/*
 * Stand-in for the UI toolkit's runtime: a modifier node that hands part of its work to other
 * nodes, attached and detached with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeBase extends ModifierNodeBase {
    public final List<ModifierElement> delegates = new ArrayList<>();

    public final ModifierElement delegate(ModifierElement node) {
        delegates.add(node);
        return node;
    }

    @Override
    public void onAttach() {
        for (ModifierElement node : delegates) {
            if (node instanceof ModifierNodeBase) ((ModifierNodeBase) node).onAttach();
        }
    }

    @Override
    public void onDetach() {
        for (ModifierElement node : delegates) {
            if (node instanceof ModifierNodeBase) ((ModifierNodeBase) node).onDetach();
        }
    }
}
