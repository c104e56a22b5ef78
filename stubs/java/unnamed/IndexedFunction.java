/*
 * Stand-in for the UI toolkit's runtime: a one-argument lambda that captures nothing, by kind.
 * Kind 27, the only one made, is the size-change callback that ContentLambda2 remembers; it
 * has nothing to do with the size.
 */
package unnamed;

public final class IndexedFunction implements UnaryFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object size) {
        return UnitValue.INSTANCE;
    }
}
