/* Stand-in for the UI toolkit's runtime: a function of two arguments. */
package unnamed;

public interface LambdaFunction {
    Object invoke(Object first, Object second);
}
