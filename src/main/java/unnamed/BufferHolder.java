/*
 * Owns one ResultBuffer, created with the holder and never replaced.
 */
package unnamed;

public final class BufferHolder {
    public final ResultBuffer buffer = new ResultBuffer();
}
