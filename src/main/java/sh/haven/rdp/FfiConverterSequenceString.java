package sh.haven.rdp;

/** A list of String inside a buffer. */
public final class FfiConverterSequenceString extends FfiConverterSequenceOf<String> {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
        super(FfiConverterString.INSTANCE);
    }
}
