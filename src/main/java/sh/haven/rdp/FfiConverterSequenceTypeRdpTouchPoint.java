package sh.haven.rdp;

/** A list of RdpTouchPoint inside a buffer. */
public final class FfiConverterSequenceTypeRdpTouchPoint extends FfiConverterSequenceOf<RdpTouchPoint> {
    public static final FfiConverterSequenceTypeRdpTouchPoint INSTANCE = new FfiConverterSequenceTypeRdpTouchPoint();

    private FfiConverterSequenceTypeRdpTouchPoint() {
        super(FfiConverterTypeRdpTouchPoint.INSTANCE);
    }
}
