/*
 * Registers a saved-state provider under a tag and watches a lifecycle until it is destroyed.
 * attach may succeed once per attachment: a second call while attached throws, and ON_DESTROY
 * clears the flag and removes the observer so attach can run again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleAttacher implements LifecycleEventListener, AutoCloseable {
   public final String tag;
   public final ResultStore owner;
   public boolean attached;

   public LifecycleAttacher(String tag, ResultStore savedState) {
      this.tag = tag;
      this.owner = savedState;
   }

   public final void attach(AnimationStateSource savedStateRegistry, LifecycleHolder lifecycle) {
      if (!this.attached) {
         this.attached = true;
         // The observer is added before the provider, taken from the owner's cache, is registered
         // under tag.
         lifecycle.addObserver(this);
         StateSnapshotProvider provider = (StateSnapshotProvider)this.owner.cache.provider;
         savedStateRegistry.registerProvider(this.tag, provider);
         return;
      }

      Preconditions.throwIllegalStateMessage("Already attached to lifecycleOwner");
   }

   @Override
   public final void onStateChanged(Provider2 source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.attached = false;
         // Removal goes through the lifecycle of the source that delivered the event.
         source.getState().removeObserver(this);
      }

   }

   @Override
   public final void close() {
   }
}
