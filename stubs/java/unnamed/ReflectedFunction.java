/* Stand-in for the language runtime: the reflected form of a function. */
package unnamed;

public interface ReflectedFunction {
}
