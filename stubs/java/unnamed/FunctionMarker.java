/* Stand-in for the language runtime: a function object, with the flags it was made with. */
package unnamed;

public interface FunctionMarker {
    int getFlags();
}
