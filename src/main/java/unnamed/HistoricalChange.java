/*
 * Immutable record of one past input sample: uptime, position, scale factor, pan offset and start
 * time. Its text form omits startTime.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long startTime;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long startTime) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.startTime = startTime;
    }

    @Override
    public final String toString() {
        // Position and pan offset are rendered through OffsetFormat rather than printed as raw
        // longs.
        String positionStr = OffsetFormat.format(this.position);
        String panOffsetStr = OffsetFormat.format(this.panOffset);
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + positionStr + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + panOffsetStr + ")";
    }
}
