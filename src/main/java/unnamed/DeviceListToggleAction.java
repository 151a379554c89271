package unnamed;

/** The controls row's cursor toggle (DeviceSettingsContent): kind 0 flips the DeviceListState's choice. */
public final class DeviceListToggleAction implements ValueProducer {
    public final byte kind;
    public final DeviceListState state;

    public DeviceListToggleAction(DeviceListState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object produce() {
        if (this.kind == 0) {
            this.state.toggle();
            return UnitHolder.INSTANCE;
        }
        throw new IllegalStateException("DeviceListToggleAction kind " + this.kind + " is not in the build");
    }
}
