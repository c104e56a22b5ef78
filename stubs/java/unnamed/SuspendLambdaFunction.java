/* Stand-in for the UI toolkit's runtime: a function of three arguments. */
package unnamed;

public interface SuspendLambdaFunction {
    Object invoke(Object first, Object second, Object third);
}
