/* Stand-in for the language runtime: the factory that makes reflected forms. */
package unnamed;

public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    private ReflectionSupport() {
    }
}
