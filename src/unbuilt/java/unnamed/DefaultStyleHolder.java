/*
 * DelegatingSpec subclass that only forwards its constructor arguments and exposes one shared
 * ParserFactory.
 */
package unnamed;

public final class DefaultStyleHolder extends DelegatingSpec implements Checkable {
    public static final ParserFactory defaultParams;

    static {
        // This runs on class load, before defaultParams is built.
        StaticInit.ensure(44);
        defaultParams = new ParserFactory((byte) 7);
    }

    public DefaultStyleHolder(MessageContext context, ComposeKeys keys) {
        super(context, keys);
    }
}
