/*
 * Wraps a BackingRegistry and also serves as a SavedStateRegistryOwner. Value lookups and provider
 * registration go straight to the backing registry. The constructor restores the saved-state
 * controller from a Bundle stored under the saved-state key, if there is one, and then registers a
 * provider under that key. The registry and the lifecycle tracker are each created lazily on first
 * request and kept.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateOwnerDelegate implements ValueRegistry, SavedStateRegistryOwner {
    public final BackingRegistry owner;
    public TypedWrapper savedStateController;
    public LifecycleTracker lifecycleRegistry;

    public SavedStateOwnerDelegate(BackingRegistry backingRegistry) {
        this.owner = backingRegistry;
        Object value = backingRegistry.getValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = value instanceof Bundle ? (Bundle) value : null;
        // savedStateController is still null during construction, so only the Bundle's presence
        // decides here.
        if (bundle != null && savedStateController == null) {
            TransactionWrapper factory = new TransactionWrapper(this, (byte) 16);
            TypedWrapper controller = new TypedWrapper(new SavedStateOwner(this, factory));
            savedStateController = controller;
            controller.restore(bundle);
        }
        this.owner.registerProvider("androidx.savedstate.SavedStateRegistry", new TransactionWrapper(this, (byte) 14));
    }

    @Override
    public RegistryEntry registerProvider(String key, ValueProducer provider) {
        return this.owner.registerProvider(key, provider);
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.owner.containsKey(obj);
    }

    @Override
    public Map getAllValues() {
        return this.owner.getAllValues();
    }

    @Override
    public Object getValue(String str) {
        return this.owner.getValue(str);
    }

    @Override
    public final AnimationStateSource getRegistry() {
        TypedWrapper controller;
        controller = this.savedStateController;
        if (controller == null) {
            SavedStateOwner savedStateOwner = new SavedStateOwner(this, new TransactionWrapper(this, (byte) 16));
            controller = new TypedWrapper(savedStateOwner);
            this.savedStateController = controller;
            // With no saved Bundle the controller is restored from null. getRegistry therefore
            // always returns a restored registry, whether or not the constructor created one.
            controller.restore(null);
        }
        return (AnimationStateSource) controller.registry;
    }

    @Override
    public final LifecycleTracker getLifecycleRegistry() {
        // The tracker is created on the first call and reused after that.
        LifecycleTracker tracker = this.lifecycleRegistry;
        if (tracker != null) {
            return tracker;
        }
        tracker = new LifecycleTracker(this, false);
        this.lifecycleRegistry = tracker;
        return tracker;
    }
}
