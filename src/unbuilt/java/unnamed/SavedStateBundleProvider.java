/*
 * Provides saved state for the SavedStateHandlesProvider entry. restoreState merges any pending
 * bundle with the bundle consumed from the registry, then creates the handles. getBundle combines
 * the pending bundle with the non-empty saved state of every handle. restoreState runs at most
 * once until the next getBundle clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements BundleProvider {
    public boolean restored;
    public Bundle pendingBundle = null;
    public final AnimationStateSource registry;
    public final Provider3 handles;

    public SavedStateBundleProvider(AnimationStateSource registry, ViewModelOwner owner) {
        this.registry = registry;
        this.handles = new Provider3(new TransactionWrapper(owner, (byte) 15));
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }
        // The bundle is consumed here, so the registry hands it out only once.
        Bundle restoredBundle = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundleL = ColorFactory.bundleOf(new Pair2[0]);
        Bundle bundle = this.pendingBundle;
        if (bundle != null) {
            // The pending bundle is copied first and the restored one second, so on a shared key
            // the restored value wins.
            bundleL.putAll(bundle);
        }
        if (restoredBundle != null) {
            bundleL.putAll(restoredBundle);
        }
        this.pendingBundle = bundleL;
        this.restored = true;
        // Forces the lazy handles to be created now that the merged state is in place.
        this.handles.getValue();
    }

    @Override // unnamed.BundleProvider
    public final Bundle getBundle() {
        // Also creates the handles if restoreState has not run yet.
        Object value = this.handles.getValue();
        Bundle bundleL = ColorFactory.bundleOf(new Pair2[0]);
        Bundle bundle = this.pendingBundle;
        if (bundle != null) {
            bundleL.putAll(bundle);
        }
        SavedStateHandles savedStateHandles = (SavedStateHandles) value;
        for (Map.Entry entry : (Set<Map.Entry>) savedStateHandles.entries.entrySet()) {
            String str = (String) entry.getKey();
            Bundle bundleA = ((StateSaver) ((ResultStore) entry.getValue()).cache.savedStateProvider).saveState();
            // Empty handle states are skipped, so only handles with saved data get a key in the
            // result.
            if (!bundleA.isEmpty()) {
                bundleL.putBundle(str, bundleA);
            }
        }
        // Clearing the flag lets the next restoreState read from the registry again.
        this.restored = false;
        return bundleL;
    }
}
