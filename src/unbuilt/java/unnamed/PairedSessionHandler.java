/*
 * Extends DelegatingSpec with a kind byte, a mutable state list and a closed flag. Two shared
 * ParserFactory constants are built with kinds 19 and 20.
 */
package unnamed;

public final class PairedSessionHandler extends DelegatingSpec implements kk5 {
    public static final ParserFactory REQUEST_SPEC = new ParserFactory((byte) 19);
    public static final ParserFactory RESPONSE_SPEC = new ParserFactory((byte) 20);
    public final byte kind;
    public ImmutableBoundList state;
    public boolean closed;

    public PairedSessionHandler(MessageContext context, ComposeKeys keys, byte kind) {
        super(context, keys);
        this.kind = kind;
    }
}
