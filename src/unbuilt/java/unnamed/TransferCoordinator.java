/*
 * Hands its MessageContext and ComposeKeys straight to DelegatingSpec, and all instances share one
 * static ParserFactory of kind 21 as codec.
 */
package unnamed;

public final class TransferCoordinator extends DelegatingSpec implements AlwaysEnabled {
    public static final ParserFactory codec = new ParserFactory((byte) 21);

    public TransferCoordinator(MessageContext messageContext, ComposeKeys composeKeys) {
        super(messageContext, composeKeys);
    }
}
