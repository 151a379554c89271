package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sh.haven.core.local.proot.GuestServicePreset;

/**
 * A service preset row's button in the service list (SettingsScreenContent3 variant 3): kind 0
 * hands the preset to its callback, kind 1 (the second button of the presets listed apart) the
 * preset's id.
 */
public final class PresetAction implements ValueProducer {
    public final Function1 callback;
    public final GuestServicePreset preset;
    public final byte kind;

    public PresetAction(Function1 callback, GuestServicePreset preset, byte kind) {
        this.callback = callback;
        this.preset = preset;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.kind == 0 ? this.preset : this.preset.getId());
        return Unit.INSTANCE;
    }
}
