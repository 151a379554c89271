/*
 * Session channel that adds to DelegatingSpec only a shared ParserFactory, built once after
 * Bootstrap.init when the class loads.
 */
package unnamed;

public final class EmbeddedSessionChannel extends DelegatingSpec implements AlwaysEnabled {
    public static final ParserFactory DEFAULT_CONFIG;
    static {
        Bootstrap.init(46);
        DEFAULT_CONFIG = new ParserFactory((byte) 22);
    }

    public EmbeddedSessionChannel(MessageContext messageContext, ComposeKeys composeKeys) {
        super(messageContext, composeKeys);
    }
}
