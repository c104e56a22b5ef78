/* Stand-in for the UI toolkit's runtime: a function of four arguments. */
package unnamed;

public interface QuadFunction {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
