/*
 * Slot operation with one object operand, a ScopeKey, that enters a scope on the editor. It looks
 * the key up in the editor's scope table. If an entry is found, the current active value is pushed
 * onto the editor's scope stack and the entry's value becomes active. If the table is null or the
 * key is absent, the editor is left unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeEnterOp extends SlotOperation {
    public static final ScopeEnterOp INSTANCE = new ScopeEnterOp(0, 1, 1);

    public ScopeEnterOp(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }

    @Override
    public final void apply(OperationArgs operands, NodeApplier stackOps, java.util.function.IntConsumer consumer, SlotEditor editor, OperationContext context) {
        ScopeKey scopeRef = (ScopeKey) operands.objectAt(0);
        ScopeTable table = editor.scopeTable;
        Object lookup = null;
        if (table != null) {
            lookup = table.lookup(scopeRef);
        }
        ScopeEntry scope = (ScopeEntry) lookup;
        // Without a matching entry, nothing is pushed and the active value stays as it was.
        if (scope != null) {
            ArrayList saved = editor.scopeStack;
            // The stack is created on first use and then kept on the editor for later operations.
            if (saved == null) {
                saved = new ArrayList<>();
                editor.scopeStack = saved;
            }
            // Save the current value before switching to the scope's one
            saved.add(editor.activeValue);
            editor.activeValue = scope.value;
        }
    }
}
