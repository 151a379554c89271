/*
 * Passes its context and keys straight to DelegatingSpec and exposes one shared DEFAULT parser
 * factory.
 */
package unnamed;

public final class SettingsHolder extends DelegatingSpec implements AlwaysEnabled2 {
    public static final ParserFactory DEFAULT = new ParserFactory((byte) 10);

    public SettingsHolder(MessageContext context, ComposeKeys keys) {
        super(context, keys);
    }
}
