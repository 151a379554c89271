package unnamed;

/*
 * Payload carrying post-quantum and classical key data, each of which must
 * match the length given at construction.
 */
public final class HybridKeyPayload extends PacketBase {

    /**
     * The first argument is the exact length pqData must have and the second that of
     * classicalData; the parameter names do not reflect this.
     */
    public HybridKeyPayload(long minBytesAvailable,
                            long minBytesUsable) {
        super(null);
        this.expectedPqSize = minBytesAvailable;
        this.expectedClassicalSize = minBytesUsable;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void writeTo() {
        // Validity is checked before anything is written, then pq data goes out ahead of classical
        // data.
        ensureValid();
        ((ByteWriter) super.writer).writeBytes(this.pqData);
        ((ByteWriter) super.writer).writeBytes(this.classicalData);
    }

    // Reports the first length mismatch; clears the invalid flag only when both lengths match.
    @Override
    public final void validate() {
        if (this.pqData.length != this.expectedPqSize)
            FieldValidation.reportSizeMismatch("pq_data",
                    this.expectedPqSize,
                    this.pqData.length);
        else if (this.classicalData.length != this.expectedClassicalSize)
            FieldValidation.reportSizeMismatch("classical_data",
                    this.expectedClassicalSize,
                    this.classicalData.length);
        else invalid = false;
    }

    public byte[] pqData;
    public byte[] classicalData;

    /**
     * Exact required lengths, fixed at construction.
     */
    public final long expectedPqSize, expectedClassicalSize;

    /** Writes through writeTo, this structure's write. */
    @Override
    protected void writeSeq() {
        writeTo();
    }

    /** The check before a write: both lengths must match. */
    @Override
    public void prepare() {
        validate();
        clearMarks();
    }
}
