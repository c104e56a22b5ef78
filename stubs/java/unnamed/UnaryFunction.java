/*
 * Stand-in for the UI toolkit's runtime: a function of one argument. Function1 and f50 are the
 * same thing under other method names and extend it, so any of them can be handed on as this.
 */
package unnamed;

public interface UnaryFunction {
    Object apply(Object argument);
}
