package sh.haven.rdp;

/** An optional String inside a buffer. */
public final class FfiConverterOptionalString extends FfiConverterOptionalOf<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
        super(FfiConverterString.INSTANCE);
    }
}
