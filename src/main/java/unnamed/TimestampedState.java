package unnamed;

public final class TimestampedState extends VersionedRecord {
   /**
    * This is the only mutable field declared here. The rest comes from VersionedRecord.
    */
   public long timestamp;
}
