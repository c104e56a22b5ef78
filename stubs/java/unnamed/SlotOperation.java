/* Stand-in for the UI toolkit's runtime: an operation on the slot table, with its operand counts. */
package unnamed;

public abstract class SlotOperation {
    public final int intArgs;
    public final int objectArgs;
    public final int flags;

    public SlotOperation(int intArgs, int objectArgs, int flags) {
        this.intArgs = intArgs;
        this.objectArgs = objectArgs;
        this.flags = flags;
    }

    public abstract void apply(OperationArgs operands, NodeApplier stackOps, java.util.function.IntConsumer consumer, SlotEditor editor, OperationContext context);
}
