package unnamed;

/** The zoom reset of the inline controls row (DeviceSettingsContent): kind 0 puts the canvas's zoom and pan back. */
public final class PairingAction implements ValueProducer {
    public final byte kind;
    public final GestureOutputs zoom;

    public PairingAction(GestureOutputs zoom, byte kind) {
        this.kind = kind;
        this.zoom = zoom;
    }

    @Override
    public Object produce() {
        if (this.kind == 0) {
            this.zoom.resetZoom();
            return UnitHolder.INSTANCE;
        }
        throw new IllegalStateException("PairingAction kind " + this.kind + " is not in the build");
    }
}
