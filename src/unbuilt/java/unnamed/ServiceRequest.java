/*
 * Spec that delegates to a message context and extra data, marked Checkable. It shares one
 * ParserFactory of kind 6, created once when the class loads.
 */
package unnamed;

public final class ServiceRequest extends DelegatingSpec implements Checkable {

    public static final ParserFactory DEFAULT_SERVICE;

    static {
        ParserFactory messageFactory = new ParserFactory((byte) 6);
        DEFAULT_SERVICE = messageFactory;
    }

    public ServiceRequest(MessageContext messageMeta, ComposeKeys additionalData) {
        super(messageMeta, additionalData);
    }
}
