/*
 * A value for a USB/IP submit request: sequence number, device id, direction, endpoint, transfer
 * flags, buffer length, interval, setup bytes and outgoing data. Equality and hashing cover all
 * nine fields, and java.util.Arrays handles the two byte arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class UsbSubmitUrb implements UsbipRequest {
    public final int devid;
    public final int direction;
    public final int ep;
    public final int interval;
    public final byte[] out;
    public final byte[] setup;
    public final int seqnum;
    public final int transferBufferLength;
    public final int transferFlags;

    public UsbSubmitUrb(int seqnum, int devid, int direction, int ep, int transferFlags, int transferBufferLength, int interval, byte[] setup, byte[] out) {
        this.seqnum = seqnum;
        this.devid = devid;
        this.direction = direction;
        this.ep = ep;
        this.transferFlags = transferFlags;
        this.transferBufferLength = transferBufferLength;
        this.interval = interval;
        // The arrays are stored as given, so a caller that later changes them also changes this
        // request's equality and hash.
        this.setup = setup;
        this.out = out;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UsbSubmitUrb)) {
            return false;
        }
        UsbSubmitUrb usbSubmitUrb = (UsbSubmitUrb) obj;
        // Arrays.equals compares contents, so two requests built from separate but identical
        // buffers are equal, and a null array equals only another null.
        return this.seqnum == usbSubmitUrb.seqnum && this.devid == usbSubmitUrb.devid && this.direction == usbSubmitUrb.direction && this.ep == usbSubmitUrb.ep && this.transferFlags == usbSubmitUrb.transferFlags && this.transferBufferLength == usbSubmitUrb.transferBufferLength && this.interval == usbSubmitUrb.interval && Arrays.equals(this.setup, usbSubmitUrb.setup) && Arrays.equals(this.out, usbSubmitUrb.out);
    }

    @Override
    public final int hashCode() {
        // The scalar fields fold in order with multiplier 31, wrapping on int overflow. The result
        // goes with setup to mixHash, and the content hash of out is added last.
        return Arrays.hashCode(this.out) + ColumnMapHelper.mixHash(((((((this.seqnum * 31 + this.devid) * 31 + this.direction) * 31 + this.ep) * 31 + this.transferFlags) * 31 + this.transferBufferLength) * 31 + this.interval) * 31, 31, this.setup);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.setup);
        String arrays2 = Arrays.toString(this.out);
        StringBuilder s = StringFormat.builderOf("Submit(seqnum=", this.seqnum, ", devid=", ", direction=", this.devid);
        FieldAppender.appendPair(this.direction, this.ep, ", ep=", ", transferFlags=", s);
        FieldAppender.appendPair(this.transferFlags, this.transferBufferLength, ", transferBufferLength=", ", interval=", s);
        return HashCombiner.appendAndClose(s.append(this.interval).append(", setup=").append(arrays).append(", out="), arrays2, ")");
    }
}
