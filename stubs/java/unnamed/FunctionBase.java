/* Stand-in for the UI toolkit's runtime: the base of a function object, holding its arity. */
package unnamed;

public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
