/* Stand-in for the UI toolkit's runtime: a frame that waits for work and is completed with a value. */
package unnamed;

public interface Resumer {
    void complete(Object value);
}
