/* Stand-in for the language runtime: something that can be called. */
package unnamed;

public interface CallableMarker {
}
