/*
 * Carries a byte array behind an unsigned-int length prefix that must equal the length fixed at
 * construction. readFrom reads the prefix and rejects a mismatch with ValidationException before
 * it reads the bytes. verifyLength checks a filled-in payload the same way. writeTo writes
 * position and then data.
 */
package unnamed;

public final class SequencedPayload extends PacketBase {
	public byte[] data;
	public final long expectedSequence;
	public long position;

	/**
	 * Sets the length that every read and check must match; data and position stay unset until
	 * readFrom or a caller fills them.
	 */
	public SequencedPayload(BinaryBuffer binaryBuffer, long expectedSequence, int i) {
		super(binaryBuffer);
		this.expectedSequence = expectedSequence;
	}

	@Override
	public final void verifyLength() {
		long sequence = this.position;
		if (sequence != this.expectedSequence) {
			throw new ValidationException(Long.valueOf(this.expectedSequence), Long.valueOf(this.position), null, "/seq/0");
		}
		// Only when data holds exactly position bytes is incomplete cleared; a shorter or longer
		// array goes to FieldErrors.lengthMismatch instead.
		if (this.data.length == sequence) {
			this.incomplete = false;
			return;
		}
		FieldErrors.lengthMismatch("key", sequence, this.data.length);
	}

	@Override
	public final void writeTo() {
		checkWritable();
		((BinaryBuffer) this.buffer).writeUnsignedInt(this.position);
		((BinaryBuffer) this.buffer).writeBytes(this.data);
	}

	public final void readFrom() {
		long unsignedInt = ((BinaryBuffer) this.buffer).readUnsignedInt();
		this.position = unsignedInt;
		if (unsignedInt != this.expectedSequence) {
			throw new ValidationException(Long.valueOf(this.expectedSequence), Long.valueOf(this.position), (BinaryBuffer) this.buffer, "/seq/0");
		}
		// The prefix already equals expectedSequence, so exactly that many bytes are read; for
		// example, an expectedSequence of 32 reads 32 bytes.
		this.data = ((BinaryBuffer) this.buffer).readBytes(unsignedInt);
		this.incomplete = false;
	}

	@Override
	public final void onDetach() {
	}

   /** Writes through writeTo, this structure's write. */
   @Override
   protected void writeSeq() {
      writeTo();
   }
}
