package sh.haven.rdp;

/** A list of RdpCameraDevice inside a buffer. */
public final class FfiConverterSequenceTypeRdpCameraDevice extends FfiConverterSequenceOf<RdpCameraDevice> {
    public static final FfiConverterSequenceTypeRdpCameraDevice INSTANCE = new FfiConverterSequenceTypeRdpCameraDevice();

    private FfiConverterSequenceTypeRdpCameraDevice() {
        super(FfiConverterTypeRdpCameraDevice.INSTANCE);
    }
}
