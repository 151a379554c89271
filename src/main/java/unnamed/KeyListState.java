package unnamed;

/**
 * DeviceListState under the names the floating controls panel (CredentialSettingsScreen) reads it
 * by: source is its store, isSelected its isEnabled.
 */
public class KeyListState extends DeviceListState {
    public final Store source = store;

    public boolean isSelected() {
        return isEnabled();
    }
}
