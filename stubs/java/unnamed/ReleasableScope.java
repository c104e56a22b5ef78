/* Stand-in for the UI toolkit's runtime: a recompose scope released when its group goes. */
package unnamed;

public interface ReleasableScope {
    void release();
}
