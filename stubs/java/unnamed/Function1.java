/* Stand-in for the UI toolkit's runtime: a one-argument function called through invoke. */
package unnamed;

public interface Function1 extends UnaryFunction {
    Object invoke(Object argument);

    @Override
    default Object apply(Object argument) {
        return invoke(argument);
    }
}
