package sh.haven.rdp;

/** A list of RdpDriveEntry inside a buffer. */
public final class FfiConverterSequenceTypeRdpDriveEntry extends FfiConverterSequenceOf<RdpDriveEntry> {
    public static final FfiConverterSequenceTypeRdpDriveEntry INSTANCE = new FfiConverterSequenceTypeRdpDriveEntry();

    private FfiConverterSequenceTypeRdpDriveEntry() {
        super(FfiConverterTypeRdpDriveEntry.INSTANCE);
    }
}
