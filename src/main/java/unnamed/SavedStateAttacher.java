package unnamed;

public final class SavedStateAttacher implements LifecycleListener, AutoCloseable {
   public final HandleHolder handle;
   public final String key;
   public boolean attached;

   public SavedStateAttacher(String key, HandleHolder handle) {
      this.key = key;
      this.handle = handle;
   }

   /**
    * Attaches only once. A second call before ON_DESTROY goes to Unreachable.throwIllegalState.
    */
   public void attach(StateRegistry registry, LifecycleHandle lifecycle) {
      registry.getClass();

      lifecycle.getClass();

      if (!this.attached) {
         this.attached = true;
         lifecycle.addObserver(this);
         registry.registerSavedStateProvider(this.key, this.handle.savedStateHandle.savedStateProvider);
      } else {
         Unreachable.throwIllegalState("Already attached to lifecycleOwner");
      }
   }

   @Override
   public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      // ON_DESTROY clears the flag and unregisters, so attach may be called again.
      if (event == LifecycleEvent.ON_DESTROY) {
         this.attached = false;
         source.getLifecycle().removeObserver(this);
      }

   }

   @Override
   public void close() {
   }
}
