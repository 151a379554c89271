/*
 * Wraps either a one-argument callback plus a connection profile, or an initiator session plus a
 * close handler, as a no-argument producer. The variant byte given at construction decides what
 * produce does. Variant 18 uses only the session fields. Variant 0 passes the profile's id to the
 * callback, and any other variant passes the negation of the profile's mcpEnabled flag. Every path
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class BoundCallback implements ValueProducer {
    public final byte variant;
    public final Callback1 callback;
    public final ConnectionProfile profile;
    public final InitiatorSession session;
    public final ValueProducer onClosed;

    /**
     * This constructor leaves session and onClosed null, so it must not be given variant 18, or
     * produce would dereference null.
     */
    public BoundCallback(Callback1 callback, ConnectionProfile profile, byte variant) {
        this.variant = variant;
        this.callback = callback;
        this.profile = profile;
        this.session = null;
        this.onClosed = null;
    }

    /** Variant 18: an rnsh initiator's link has closed; hands on to the session's onClosed. */
    public BoundCallback(InitiatorSession session, ValueProducer onClosed, byte variant) {
        this.variant = variant;
        this.callback = null;
        this.profile = null;
        this.session = session;
        this.onClosed = onClosed;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        byte kind = this.variant;
        // This check comes before callback and profile are read, because the session form leaves
        // both of them null.
        if (kind == 18) {
            this.session.getLog().fine("Link closed");
            this.onClosed.invoke();
            return Unit.INSTANCE;
        }
        Callback1 argumentCallback = this.callback;
        ConnectionProfile connectionProfile = this.profile;
        switch (kind) {
            case 0:
                argumentCallback.invoke(connectionProfile.id);
                break;
            default:
                // Example: a profile with mcpEnabled true hands Boolean.FALSE to the callback, so
                // the callback receives the toggled value rather than the current one.
                argumentCallback.invoke(Boolean.valueOf(!connectionProfile.mcpEnabled));
                break;
        }
        return Unit.INSTANCE;
    }
}
