package unnamed;

public final class SavedStateAttacher implements LifecycleListener, AutoCloseable {
   public final HandleHolder registry;
   public final String key;
   public boolean attached;

   public SavedStateAttacher(String key, HandleHolder registry) {
      this.key = key;
      this.registry = registry;
   }

   /**
    * Attaches only once. A second call before ON_DESTROY goes to Unreachable.m.
    */
   public void attach(StateRegistry stateSaver, LifecycleHandle lifecycle) {
      stateSaver.getClass();

      lifecycle.getClass();

      if (!this.attached) {
         this.attached = true;
         lifecycle.a(this);
         SaveProvider provider = (SaveProvider) this.registry.a.e;
         stateSaver.C(this.key, provider);
      } else {
         Unreachable.m("Already attached to lifecycleOwner");
      }
   }

   @Override
   public void e(LifecycleSource source, LifecycleEvent event) {
      // ON_DESTROY clears the flag and unregisters, so attach may be called again.
      if (event == LifecycleEvent.ON_DESTROY) {
         this.attached = false;
         source.f().f(this);
      }

   }

   @Override
   public void close() {
   }
}
