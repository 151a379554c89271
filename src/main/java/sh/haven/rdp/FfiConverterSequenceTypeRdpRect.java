package sh.haven.rdp;

/** A list of RdpRect inside a buffer. */
public final class FfiConverterSequenceTypeRdpRect extends FfiConverterSequenceOf<RdpRect> {
    public static final FfiConverterSequenceTypeRdpRect INSTANCE = new FfiConverterSequenceTypeRdpRect();

    private FfiConverterSequenceTypeRdpRect() {
        super(FfiConverterTypeRdpRect.INSTANCE);
    }
}
