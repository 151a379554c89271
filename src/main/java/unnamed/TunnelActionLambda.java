package unnamed;

/**
 * A tunnel row's Connect (kind 0), Disconnect (kind 1) and, on a connected AnyConnect tunnel,
 * Reconnect (kind 2), through the tunnel view model.
 */
public final class TunnelActionLambda implements ValueProducer {
    public final VpnProfileEditor viewModel;
    public final TunnelConfig config;
    public final byte kind;

    public TunnelActionLambda(VpnProfileEditor viewModel, TunnelConfig config, byte kind) {
        this.viewModel = viewModel;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (kind) {
            case 0:
                viewModel.connect(config);
                break;
            case 1:
                viewModel.disconnect(config);
                break;
            default:
                viewModel.reconnect(config);
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
