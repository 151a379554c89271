/*
 * Adds nothing to GeneratedBuilder; the constructor only passes the ProtoMessage through.
 */
package unnamed;

public final class WrappedContinuation extends GeneratedBuilder {
    public WrappedContinuation(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
