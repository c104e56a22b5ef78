/*
 * Stand-in for the UI toolkit's runtime: an alignment, which gives the packed offset (see Time) of
 * a packed size (see Tick) within a packed space.
 */
package unnamed;

public interface Aligner {
    long align(long size, long space, Direction direction);
}
