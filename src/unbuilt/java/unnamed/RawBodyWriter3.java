/*
 * Timed action that copies a stored BinaryBuffer's remaining bytes into the buffer it is drawn
 * into, and reports when that target is then not full. The kind is kept, but every kind stores the
 * same fields and draws the same way.
 */
package unnamed;

public final class RawBodyWriter3 extends TimedAction {
    public final byte kind3;
    public final RawBody body;
    public final BinaryBuffer payload;

    public RawBodyWriter3(long j, RawBody rawBody, BinaryBuffer binaryBuffer, byte kind3) {
        // The long value is passed to TimedAction unchanged.
        super(j);
        this.kind3 = kind3;
        switch (kind3) {
            case 0:
            case 1:
            case 2:
            default:
                this.body = rawBody;
                this.payload = binaryBuffer;
                break;
        }
    }

    @Override // unnamed.TimedAction
    public final void draw(BinaryBuffer binaryBuffer) {
        byte b = this.kind3;
        BinaryBuffer binaryBuffer2 = this.payload;
        switch (b) {
            case 0:
                // The payload is read with peekRemaining, and the target must then be at its end.
                // Otherwise the unfilled count is reported under the label raw(body); that count
                // is size() minus the byte buffer's position. Example: a 100-byte target left at
                // position 60 reports 40.
                binaryBuffer.writeBytes(binaryBuffer2.peekRemaining());
                if (!binaryBuffer.isAtEnd()) {
                    JsonRpcErrors.reportOutOfRange("raw(body)", 0, binaryBuffer.size() - binaryBuffer.byteBuffer.position());
                    break;
                }
                break;
            case 1:
                binaryBuffer.writeBytes(binaryBuffer2.peekRemaining());
                if (!binaryBuffer.isAtEnd()) {
                    JsonRpcErrors.reportOutOfRange("raw(body)", 0, binaryBuffer.size() - binaryBuffer.byteBuffer.position());
                    break;
                }
                break;
            case 2:
                binaryBuffer.writeBytes(binaryBuffer2.peekRemaining());
                if (!binaryBuffer.isAtEnd()) {
                    JsonRpcErrors.reportOutOfRange("raw(body)", 0, binaryBuffer.size() - binaryBuffer.byteBuffer.position());
                    break;
                }
                break;
            default:
                binaryBuffer.writeBytes(binaryBuffer2.peekRemaining());
                if (!binaryBuffer.isAtEnd()) {
                    JsonRpcErrors.reportOutOfRange("raw(body)", 0, binaryBuffer.size() - binaryBuffer.byteBuffer.position());
                    break;
                }
                break;
        }
    }
}
