/*
 * Produces a value from a resource owner according to kind. Kind 0 reports whether the current
 * value differs from the key, the timestamp is set, or the pending flag is up; any other kind
 * returns refresh().
 */
package unnamed;

public final class ReconnectCondition implements ValueProducer {
    public final ResourceOwner state;
    public final byte kind;

    public ReconnectCondition(ResourceOwner resourceOwner, byte b) {
        this.kind = b;
        this.state = resourceOwner;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case (byte) 0:
                // Any timestamp other than Long.MIN_VALUE makes the result true, even when the
                // value matches the key.
                return Boolean.valueOf(!Objects2.areEqual(this.state.current.getValue(), this.state.getKey()) || this.state.timestamp.getLongValue() != Long.MIN_VALUE || ((Boolean) this.state.pendingFlag.getValue()).booleanValue());
            default:
                return this.state.refresh();
        }
    }
}
