package unnamed;

/** The zoom reset of the floating controls panel (CredentialSettingsScreen): kind 1 puts the canvas's zoom and pan back. */
public final class ClearAction implements ValueProducer {
    public final byte kind;
    public final GestureOutputs zoom;

    public ClearAction(GestureOutputs zoom, byte kind) {
        this.kind = kind;
        this.zoom = zoom;
    }

    @Override
    public Object produce() {
        if (this.kind == 1) {
            this.zoom.resetZoom();
            return UnitHolder.INSTANCE;
        }
        throw new IllegalStateException("ClearAction kind " + this.kind + " is not in the build");
    }
}
