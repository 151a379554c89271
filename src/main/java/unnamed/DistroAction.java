/*
 * Reports a chosen distro's id to a callback and sets a boolean state to false, and the variant
 * decides which of the two happens first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import sh.haven.core.local.proot.Distro;

public final class DistroAction implements ValueProducer {
    public final ResultCallback3 $onDistroSelected;
    public final Distro $selectedDistro$delegate;
    public final MutableState $selectedDistro$delegate$1;
    public final byte variant;

    public DistroAction(ResultCallback3 onDistroSelected, Distro distro, MutableState mutableState, byte variant) {
        this.variant = variant;
        $onDistroSelected = onDistroSelected;
        $selectedDistro$delegate = distro;
        $selectedDistro$delegate$1 = mutableState;
    }

    @Override
    public final Object produce() {
        switch (variant) {
            case 0:
                // Variant 0 invokes the callback while the state is still unchanged, so a callback
                // that reads the state sees the old value; every other variant clears the state
                // first.
                $onDistroSelected.invoke($selectedDistro$delegate.getId());
                DeviceSettingsScreens.setBooleanState($selectedDistro$delegate$1, false);
                return UnitHolder.INSTANCE;
            default:
                DeviceSettingsScreens.setBooleanState($selectedDistro$delegate$1, false);
                $onDistroSelected.invoke($selectedDistro$delegate.getId());
                return UnitHolder.INSTANCE;
        }
    }
}
