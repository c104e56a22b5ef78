/* Stand-in for the UI toolkit's runtime: a one-argument function called through h. */
package unnamed;

public interface f50 extends UnaryFunction {
    Object h(Object argument);

    @Override
    default Object apply(Object argument) {
        return h(argument);
    }
}
