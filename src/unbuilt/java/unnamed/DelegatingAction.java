/*
 * A composable callback taking a Composer and an Integer. Kinds 0 to 2 render
 * BluetoothConnectScreen, and kind 3 and every higher kind render ScanPermissionScreen. Each call
 * passes the stored name and action together with updateChangedFlags(1), and returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DelegatingAction implements Function2 {
    public final byte kind;
    public final String name;
    public final Function2 action;

    /**
     * The int parameter is ignored.
     */
    public DelegatingAction(String name, Function2 action, int unused, byte kind) {
        this.kind = kind;
        this.name = name;
        this.action = action;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unit;
        byte kind = this.kind;
        unit = UnitHolder.INSTANCE;
        Function2 action = this.action;
        String name = this.name;
        Composer composerObj1 = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                BluetoothScreens.BluetoothConnectScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
            case 1:
                BluetoothScreens.BluetoothConnectScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
            case 2:
                BluetoothScreens.BluetoothConnectScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
            case 3:
                BluetoothScreens.ScanPermissionScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
            case 4:
                BluetoothScreens.ScanPermissionScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
            default:
                BluetoothScreens.ScanPermissionScreen(name, action, composerObj1, AnimationDefaults.updateChangedFlags(1));

                return unit;
        }
    }
}
