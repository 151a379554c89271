package sh.haven.rdp;

/** An optional RdpDriveEntry inside a buffer. */
public final class FfiConverterOptionalTypeRdpDriveEntry extends FfiConverterOptionalOf<RdpDriveEntry> {
    public static final FfiConverterOptionalTypeRdpDriveEntry INSTANCE = new FfiConverterOptionalTypeRdpDriveEntry();

    private FfiConverterOptionalTypeRdpDriveEntry() {
        super(FfiConverterTypeRdpDriveEntry.INSTANCE);
    }
}
