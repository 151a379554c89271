/*
 * Composable content lambda that forwards its stored command, argument, flag and callback to one
 * of two composables: a labeled toggle for mode 0, and a text pair for any other mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessStep implements Function2 {
    public final byte mode;
    public final String command;
    public final String argument;
    public final boolean flag;
    public final Function1 next;

    /**
     * The int argument is not stored.
     */
    public ProcessStep(String command, String argument, boolean flag, Function1 next, int i, byte mode) {
        this.mode = mode;
        this.command = command;
        this.argument = argument;
        this.flag = flag;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The changed flags passed on come from updateChangedFlags(1), not from the incoming
        // integer, which is only checked for null.
        int changedFlags = CharUtils.updateChangedFlags(1);
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DeviceSettingsScreens.ShowLabeledToggle(this.command, this.argument, this.flag, this.next, composer, changedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.showTextPair(this.command, this.argument, this.flag, this.next, composer2, changedFlags);
                break;
        }
        return unit;
    }
}
