package unnamed;

/**
 * kind selects the header field type built by parse. Kinds above 22 get FallbackHeaderField.
 */
public final class ParserFactory implements ParserFactoryBase {

    public final byte kind;

    public ParserFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Lifecycle parse(HttpHeader header, ComposeKeys keys) {
        switch (this.kind) {
            case 0:
                ModalHeaderField modalField = new ModalHeaderField(header, keys, (byte) 0);
                // These types start with parsed cleared; all other kinds are returned exactly as
                // constructed.
                modalField.parsed = false;
                return modalField;
            case 1:
                ModalHeaderField modalField2 = new ModalHeaderField(header, keys, (byte) 1);
                modalField2.parsed = false;
                return modalField2;
            case 2:
                return new BasicHeaderField(header, keys);
            case 3:
                return new DispositionParser(header, keys);
            case 4:
                return new PlainHeaderField(header, keys);
            case 5:
                // VariantHeaderField serves kinds 5, 8, 11, 17 and 18, with sub-variants 0 through
                // 4 respectively.
                return new VariantHeaderField(header, keys, (byte) 0);
            case 6:
                return new TokenHeaderField(header, keys);
            case 7:
                return new ValueHeaderField(header, keys);
            case 8:
                return new VariantHeaderField(header, keys, (byte) 1);
            case 9:
                return new TextHeaderField(header, keys);
            case 10:
                return new SimpleHeaderField(header, keys);
            case 11:
                return new VariantHeaderField(header, keys, (byte) 2);
            case 12:
                CheckedHeaderField checkedField = new CheckedHeaderField(header, keys);
                checkedField.parsed = false;
                return checkedField;
            case 13:
                // Kinds 13 and 14 share ContentTypeHeaderField with variants 0 and 1. Only these
                // two get readable names in toString.
                return new ContentTypeHeaderField(header, keys, (byte) 0);
            case 14:
                return new ContentTypeHeaderField(header, keys, (byte) 1);
            case 15:
                MarkedHeaderField markedField = new MarkedHeaderField(header, keys);
                markedField.parsed = false;
                return markedField;
            case 16:
                DateHeaderField dateHeaderField = new DateHeaderField(header, keys);
                dateHeaderField.parsed = false;
                return dateHeaderField;
            case 17:
                return new VariantHeaderField(header, keys, (byte) 3);
            case 18:
                return new VariantHeaderField(header, keys, (byte) 4);
            case 19:
                PairedSessionHandler pairedSessionHandler = new PairedSessionHandler(header, keys, (byte) 0);
                pairedSessionHandler.parsed = false;
                return pairedSessionHandler;
            case 20:
                PairedSessionHandler pairedSessionHandler2 = new PairedSessionHandler(header, keys, (byte) 1);
                pairedSessionHandler2.parsed = false;
                return pairedSessionHandler2;
            case 21:
                return new TransferCoordinator(header, keys);
            case 22:
                return new EmbeddedSessionChannel(header, keys);
            default:
                FallbackHeaderField fallbackField = new FallbackHeaderField(header, keys);
                fallbackField.parsed = false;
                return fallbackField;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return "ContentTypeFieldImpl.PARSER";
            case 14:
                return "ContentTypeFieldLenientImpl.PARSER";
            default:
                // Every other kind falls back to Object.toString, the class name plus a hash.
                return super.toString();
        }
    }
}
