/*
 * Produces a reset-and-launch action. It sets the int property to -1, sets the connection's
 * progress to 0 through ColorFactory.setProgress, then launches a DelayedLaunchTask on the scope
 * with the settings store and item list. Variant 0 gives the task variant 0, and any other variant
 * gives it variant 1. Apart from that, both paths are identical, and produce then returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedLaunchAction implements ValueProducer {
    public final byte variant;
    public final CoroutineScope scope;
    public final IntProperty intProperty;
    public final ConnectionWrapper connection;
    public final AppSettingsStore settingsStore;
    public final StateItemList items;

    public DelayedLaunchAction(CoroutineScope coroutineScope, IntProperty intProperty, ConnectionWrapper connectionWrapper, AppSettingsStore appSettingsStore, StateItemList stateItemList, byte b) {
        this.variant = b;
        this.scope = coroutineScope;
        this.intProperty = intProperty;
        this.connection = connectionWrapper;
        this.settingsStore = appSettingsStore;
        this.items = stateItemList;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.variant) {
            case 0:
                ((ParcelableMutableInt) this.intProperty).setValue(-1);
                ColorFactory.setProgress(this.connection, 0.0f);
                CoroutineLaunchers.launch(this.scope, null, null, new DelayedLaunchTask(this.settingsStore, this.items, null, (byte) 0), 3);
                return UnitHolder.INSTANCE;
            default:
                ((ParcelableMutableInt) this.intProperty).setValue(-1);
                ColorFactory.setProgress(this.connection, 0.0f);
                CoroutineLaunchers.launch(this.scope, null, null, new DelayedLaunchTask(this.settingsStore, this.items, null, (byte) 1), 3);
                return UnitHolder.INSTANCE;
        }
    }
}
