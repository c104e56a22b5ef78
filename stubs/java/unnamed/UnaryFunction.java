/*
 * Stand-in for the UI toolkit's runtime: a function of one argument. Function1 is the
 * same thing under another method name and extends it, so it can be handed on as this.
 */
package unnamed;

public interface UnaryFunction {
    Object apply(Object argument);
}
