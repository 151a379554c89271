/*
 * Writes a raw packet body into an output buffer when this TimedAction draws. draw takes the bytes
 * that peekRemaining returns from the captured payload and stores them in rawBytes on the buffer
 * packet. It writes them out only when their count equals the size of the other packet's data
 * minus one; on a mismatch it reports through JsonRpcErrors.sizeMismatch instead. The mode byte
 * selects a switch branch, and every branch, default included, runs these same steps.
 */
package unnamed;

public final class RawBodyWriter extends TimedAction {
    /**
     * Selects the branch in draw. All branches perform identical steps, so every byte value gives
     * the same output.
     */
    public final byte $bodyWriteMode;
    /**
     * Its rawBytes field receives the payload bytes on each draw, even when the size check then
     * fails.
     */
    public final SshPacket $buffer;
    public final BinaryBuffer $payload;
    /**
     * Its data, cast to BinaryBuffer, gives the expected body length as size minus one. The cast
     * throws if data holds another type.
     */
    public final SshPacket $packet;

    /**
     * The long goes to TimedAction. Parameter order differs from field order: sshPacket becomes
     * $packet and sshPacket2 becomes $buffer.
     */
    public RawBodyWriter(SshPacket sshPacket, long j, SshPacket sshPacket2, BinaryBuffer binaryBuffer, byte b) {
        super(j);
        this.$bodyWriteMode = b;
        this.$packet = sshPacket;
        this.$buffer = sshPacket2;
        this.$payload = binaryBuffer;
    }

    @Override
    public final void draw(BinaryBuffer binaryBuffer) {
        switch (this.$bodyWriteMode) {
            case 0:
                BinaryBuffer binaryBuffer2 = this.$payload;
                SshPacket sshPacket = this.$buffer;
                // rawBytes is overwritten before the check, so $buffer holds the latest payload
                // bytes whatever the outcome.
                sshPacket.rawBytes = binaryBuffer2.peekRemaining();
                // Example: data of size 9 gives an expected length of 8, and the array's int
                // length is widened to long for the comparison. Empty data gives -1, which no
                // array length can match.
                long size = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr = sshPacket.rawBytes;
                if (bArr.length == size) {
                    binaryBuffer.writeBytes(bArr);
                    break;
                } else {
                    // Reports the expected and actual lengths, for example 8 and 7, under the
                    // label raw(body). Nothing is written to binaryBuffer on this path.
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr.length);
                    break;
                }
            // Mode 1 repeats the steps of mode 0 on the same fields.
            case 1:
                BinaryBuffer binaryBuffer3 = this.$payload;
                SshPacket sshPacket2 = this.$buffer;
                sshPacket2.rawBytes = binaryBuffer3.peekRemaining();
                long size2 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr2 = sshPacket2.rawBytes;
                if (bArr2.length == size2) {
                    binaryBuffer.writeBytes(bArr2);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr2.length);
                    break;
                }
            // Modes 2 through 9 below follow the same copy, check and write steps.
            case 2:
                BinaryBuffer binaryBuffer4 = this.$payload;
                SshPacket sshPacket3 = this.$buffer;
                sshPacket3.rawBytes = binaryBuffer4.peekRemaining();
                long size3 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr3 = sshPacket3.rawBytes;
                if (bArr3.length == size3) {
                    binaryBuffer.writeBytes(bArr3);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr3.length);
                    break;
                }
            case 3:
                BinaryBuffer binaryBuffer5 = this.$payload;
                SshPacket sshPacket4 = this.$buffer;
                sshPacket4.rawBytes = binaryBuffer5.peekRemaining();
                long size4 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr4 = sshPacket4.rawBytes;
                if (bArr4.length == size4) {
                    binaryBuffer.writeBytes(bArr4);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr4.length);
                    break;
                }
            case 4:
                BinaryBuffer binaryBuffer6 = this.$payload;
                SshPacket sshPacket5 = this.$buffer;
                sshPacket5.rawBytes = binaryBuffer6.peekRemaining();
                long size5 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr5 = sshPacket5.rawBytes;
                if (bArr5.length == size5) {
                    binaryBuffer.writeBytes(bArr5);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr5.length);
                    break;
                }
            case 5:
                BinaryBuffer binaryBuffer7 = this.$payload;
                SshPacket sshPacket6 = this.$buffer;
                sshPacket6.rawBytes = binaryBuffer7.peekRemaining();
                long size6 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr6 = sshPacket6.rawBytes;
                if (bArr6.length == size6) {
                    binaryBuffer.writeBytes(bArr6);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr6.length);
                    break;
                }
            case 6:
                BinaryBuffer binaryBuffer8 = this.$payload;
                SshPacket sshPacket7 = this.$buffer;
                sshPacket7.rawBytes = binaryBuffer8.peekRemaining();
                long size7 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr7 = sshPacket7.rawBytes;
                if (bArr7.length == size7) {
                    binaryBuffer.writeBytes(bArr7);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr7.length);
                    break;
                }
            case 7:
                BinaryBuffer binaryBuffer9 = this.$payload;
                SshPacket sshPacket8 = this.$buffer;
                sshPacket8.rawBytes = binaryBuffer9.peekRemaining();
                long size8 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr8 = sshPacket8.rawBytes;
                if (bArr8.length == size8) {
                    binaryBuffer.writeBytes(bArr8);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr8.length);
                    break;
                }
            case 8:
                BinaryBuffer binaryBuffer10 = this.$payload;
                SshPacket sshPacket9 = this.$buffer;
                sshPacket9.rawBytes = binaryBuffer10.peekRemaining();
                long size9 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr9 = sshPacket9.rawBytes;
                if (bArr9.length == size9) {
                    binaryBuffer.writeBytes(bArr9);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr9.length);
                    break;
                }
            case 9:
                BinaryBuffer binaryBuffer11 = this.$payload;
                SshPacket sshPacket10 = this.$buffer;
                sshPacket10.rawBytes = binaryBuffer11.peekRemaining();
                long size10 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr10 = sshPacket10.rawBytes;
                if (bArr10.length == size10) {
                    binaryBuffer.writeBytes(bArr10);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr10.length);
                    break;
                }
            // Any other mode value, negative bytes included, performs the same copy and check.
            default:
                BinaryBuffer binaryBuffer12 = this.$payload;
                SshPacket sshPacket11 = this.$buffer;
                sshPacket11.rawBytes = binaryBuffer12.peekRemaining();
                long size11 = ((BinaryBuffer) this.$packet.data).size() - 1;
                byte[] bArr11 = sshPacket11.rawBytes;
                if (bArr11.length == size11) {
                    binaryBuffer.writeBytes(bArr11);
                    break;
                } else {
                    JsonRpcErrors.sizeMismatch("raw(body)", ((BinaryBuffer) this.$packet.data).size() - 1, bArr11.length);
                    break;
                }
        }
    }
}
