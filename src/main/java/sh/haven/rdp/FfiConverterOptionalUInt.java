package sh.haven.rdp;

/** An optional Integer inside a buffer. */
public final class FfiConverterOptionalUInt extends FfiConverterOptionalOf<Integer> {
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
        super(FfiConverterUInt.INSTANCE);
    }
}
