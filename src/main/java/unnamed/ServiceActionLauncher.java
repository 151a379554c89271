package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A picker button of the Files screen's floating action column (SettingsScreenContent3 variant 6):
 * it closes the column and opens its picker. Kinds 3 and 4 (a document, several documents) ask for
 * any type; kind 5 asks for a folder, its picker taking no input.
 */
public final class ServiceActionLauncher implements ValueProducer {
    public final ActionCallbacks launcher;
    public final MutableState expanded;
    public final byte kind;

    public ServiceActionLauncher(ActionCallbacks launcher, MutableState expanded, byte kind) {
        this.launcher = launcher;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        expanded.setValue(Boolean.FALSE);
        launcher.launchPicker(kind == 5 ? null : new String[]{"*/*"});
        return UnitHolder.INSTANCE;
    }
}
