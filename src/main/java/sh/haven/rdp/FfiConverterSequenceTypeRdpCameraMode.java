package sh.haven.rdp;

/** A list of RdpCameraMode inside a buffer. */
public final class FfiConverterSequenceTypeRdpCameraMode extends FfiConverterSequenceOf<RdpCameraMode> {
    public static final FfiConverterSequenceTypeRdpCameraMode INSTANCE = new FfiConverterSequenceTypeRdpCameraMode();

    private FfiConverterSequenceTypeRdpCameraMode() {
        super(FfiConverterTypeRdpCameraMode.INSTANCE);
    }
}
