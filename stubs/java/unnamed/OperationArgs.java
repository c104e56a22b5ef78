/* Stand-in for the UI toolkit's runtime: the int and object operands of one slot operation. */
package unnamed;

public final class OperationArgs {
    public final int[] ints;
    public final Object[] objects;

    public OperationArgs(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int valueAt(int index) {
        return ints[index];
    }

    public Object objectAt(int index) {
        return objects[index];
    }
}
