/*
 * Runs queued Runnables one per call and counts users in a two-part counter, calling shutdown once
 * the count drops to zero or below after closing has been set.
 */
package unnamed;

public abstract class TaskLoop extends TaskDispatcher {
   public static final int DEFAULT_FLAGS;
   // Counts added with upper set are kept above the low 32 bits.
   public long refCount;
   public TaskDeque queue;
   public boolean closing;

   static {
      DEFAULT_FLAGS = 0;
   }

   public abstract long getNextEventTime();

   public final boolean processNextTask() {
      TaskDeque queue = this.queue;
      if (queue != null) {
         Runnable task = queue.isEmpty() ? null : queue.removeFirst();
         if (task != null) {
            task.run();
            return true;
         }
      }

      return false;
   }

   public final void acquire(boolean upper) {
      long step;
      if (upper) {
         step = 4294967296L;
      } else {
         step = 1L;
      }

      this.refCount += step;
      if (!upper) {
         this.closing = true;
      }
   }

   public abstract void shutdown();

   public final void enqueue(Runnable task) {
      TaskDeque queue = this.queue;
      if (queue == null) {
         queue = new TaskDeque();
         this.queue = queue;
      }

      queue.addLast(task);
   }

   /**
    * The true forms of acquire and release move refCount by 2^32 and the false forms by 1; closing
    * is set only by acquire(false).
    */
   public final void release(boolean upper) {
      long step;
      if (upper) {
         step = 4294967296L;
      } else {
         step = 1L;
      }

      this.refCount -= step;
      if (this.refCount <= 0L && this.closing) {
         this.shutdown();
      }
   }
}
