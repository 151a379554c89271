/*
 * Launches one coroutine in scope for each value it receives and returns Unit without waiting for
 * it. kind selects the job built around the settings store and the value. Kinds 0, 3 and 6 build
 * AppBackgroundJob tags 20, 22 and 23 for a SettingsStore, a ProfileStore and a String. Kinds 1
 * and 4 build StateEmitter tags 0 and 1 for a ConfigHolder2, and kinds 2 and 5 build ListEmitter
 * tags 0 and 1 for a List. Any other kind builds ValueUpdateAction tag 1 for a Float.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher2 implements ResultCallback3 {
    public final byte kind;
    public final CoroutineScope scope;
    public final AppSettingsStore handler;

    public ScopeLauncher2(CoroutineScope coroutineScope2, AppSettingsStore appSettingsStore, byte kind) {
        this.kind = kind;
        this.scope = coroutineScope2;
        this.handler = appSettingsStore;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSettingsStore appSettingsStore = this.handler;
        CoroutineScope coroutineScope2 = this.scope;
        switch (this.kind) {
            case 0:
                SettingsStore settingsStore = (SettingsStore) obj;
                // getClass throws NullPointerException for a null value, so nothing is launched;
                // every branch except the default does this.
                settingsStore.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new AppBackgroundJob(appSettingsStore, settingsStore, null, (byte) 20), 3);
                break;
            case 1:
                ConfigHolder2 configHolder2 = (ConfigHolder2) obj;
                configHolder2.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new StateEmitter(appSettingsStore, configHolder2, null, (byte) 0), 3);
                break;
            case 2:
                List list = (List) obj;
                list.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new ListEmitter(appSettingsStore, list, null, (byte) 0), 3);
                break;
            case 3:
                ProfileStore profileStore = (ProfileStore) obj;
                profileStore.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new AppBackgroundJob(appSettingsStore, profileStore, null, (byte) 22), 3);
                break;
            case 4:
                ConfigHolder2 configHolder22 = (ConfigHolder2) obj;
                configHolder22.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new StateEmitter(appSettingsStore, configHolder22, null, (byte) 1), 3);
                break;
            case 5:
                List list2 = (List) obj;
                list2.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new ListEmitter(appSettingsStore, list2, null, (byte) 1), 3);
                break;
            case 6:
                String str = (String) obj;
                str.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new AppBackgroundJob(appSettingsStore, str, null, (byte) 23), 3);
                break;
            default:
                // Unboxing fails the same way on null, and a non-Float value throws
                // ClassCastException, both before anything is launched.
                CoroutineLauncher.launch(coroutineScope2, null, null, new ValueUpdateAction(appSettingsStore, ((Float) obj).floatValue(), null, (byte) 1), 3);
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
