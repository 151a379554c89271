package sh.haven.rdp;

/** An optional FrameData inside a buffer. */
public final class FfiConverterOptionalTypeFrameData extends FfiConverterOptionalOf<FrameData> {
    public static final FfiConverterOptionalTypeFrameData INSTANCE = new FfiConverterOptionalTypeFrameData();

    private FfiConverterOptionalTypeFrameData() {
        super(FfiConverterTypeFrameData.INSTANCE);
    }
}
