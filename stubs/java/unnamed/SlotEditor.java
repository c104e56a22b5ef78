/* Stand-in for the UI toolkit's runtime: the slot editor's scope state that slot operations change. */
package unnamed;

import java.util.ArrayList;

public final class SlotEditor {
    public ScopeTable scopeTable;
    public ArrayList scopeStack;
    public Object activeValue;
}
