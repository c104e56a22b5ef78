/*
 * Slot operation with one int operand and no object operands; applying it passes that int to the
 * consumer and ignores the other arguments.
 */
package unnamed;

public final class FirstArgumentOp extends SlotOperation {
    /**
     * Shared instance, built with one int operand, zero object operands and flag value 2.
     */
    public static final FirstArgumentOp INSTANCE = new FirstArgumentOp(1, 0, 2);

    public FirstArgumentOp(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }

    @Override
    public final void apply(OperationArgs operands, NodeApplier stackOps, java.util.function.IntConsumer consumer, SlotEditor editor, OperationContext context) {
        consumer.accept(operands.valueAt(0));
    }
}
