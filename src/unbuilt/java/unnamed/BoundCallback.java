package unnamed;

import kotlin.Unit;

public final class BoundCallback implements ValueProducer {
    public final byte variant;
    public final ArgumentCallback callback;
    public final ConnectionProfile2 profile;

    public BoundCallback(ArgumentCallback callback, ConnectionProfile2 profile, byte variant) {
        this.variant = variant;
        this.callback = callback;
        this.profile = profile;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        // Variant 0 passes the profile id. Any other variant passes the opposite of mcpEnabled, so
        // true yields false.
        byte kind = this.variant;
        ArgumentCallback argumentCallback = this.callback;
        ConnectionProfile2 connectionProfile = this.profile;
        switch (kind) {
            case 0:
                argumentCallback.invoke(connectionProfile.id);
                break;
            default:
                argumentCallback.invoke(Boolean.valueOf(!connectionProfile.mcpEnabled));
                break;
        }
        // The callback's result is discarded, and produce always returns the unit value.
        return Unit.INSTANCE;
    }
}
