package unnamed;

/**
 * Partial: kind 8, the settings screen's input mode switch: true stores "TOUCHPAD", false
 * "DIRECT". The first commit's whole class waits in src/unbuilt.
 */
public final class ViewModelSetter implements ResultCallback3 {
    public final byte kind;
    public final SettingsViewModel viewModel;

    public ViewModelSetter(SettingsViewModel settingsViewModel, byte b) {
        this.kind = b;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = ((Boolean) obj).booleanValue() ? "TOUCHPAD" : "DIRECT";
        this.viewModel.setConnectionMode(str);
        return UnitHolder.INSTANCE;
    }
}
