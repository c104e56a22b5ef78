/* Stand-in for the lifecycle library: gives the state to save. */
package unnamed;

public interface SaveProvider {
    Object save();
}
