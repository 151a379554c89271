/*
 * Stream request carried as a channel message, serialized as a MessagePack array of ten elements
 * in fixed order: file names, the readonly, binary and compressed flags, the code list, the label,
 * window size, priority, resume id and an extra int. unpack reads the elements back by position
 * alone, so pack and unpack must keep the same order and count. The two lists and the label travel
 * as MessagePack nil when null, which keeps null distinct from empty.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import network.reticulum.channel.MessageBase;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

public final class StreamRequestMessage extends MessageBase {
    public List filenames;
    public boolean readonly;
    public boolean binary;
    public boolean compressed;
    public ArrayList codes;
    public String label;
    public int window_size;
    public int priority;
    public int resume_id;
    public int extra;
    /**
     * Fixed at construction from HangulCodes.hangulAt3 and reported by getMsgType.
     */
    public final int msgType;

    public StreamRequestMessage(List list, boolean z, boolean z2, boolean z3, String str, int i, int i2) {
        this.filenames = list;
        this.readonly = z;
        this.binary = z2;
        this.compressed = z3;
        // Codes start null, and resume_id and extra start at 0; the fields are public, so they can
        // be set before pack, otherwise they are written as nil and zeros.
        this.codes = null;
        this.label = str;
        this.window_size = i;
        this.priority = i2;
        this.resume_id = 0;
        this.extra = 0;
        this.msgType = HangulCodes.hangulAt3;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final byte[] pack() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        MessagePacker messagePackerNewDefaultPacker = MessagePack.newDefaultPacker(byteArrayOutputStream);
        try {
            // Ten must equal the number of values written below: one list, three booleans, one
            // list, one label and four ints.
            messagePackerNewDefaultPacker.packArrayHeader(10);
            List list = this.filenames;
            if (list == null) {
                messagePackerNewDefaultPacker.packNil();
            } else {
                messagePackerNewDefaultPacker.packArrayHeader(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each element is cast to String, so a non-String entry throws
                    // ClassCastException partway through packing.
                    messagePackerNewDefaultPacker.packString((String) it.next());
                }
            }
            messagePackerNewDefaultPacker.packBoolean(this.readonly);
            messagePackerNewDefaultPacker.packBoolean(this.binary);
            messagePackerNewDefaultPacker.packBoolean(this.compressed);
            ArrayList arrayList = this.codes;
            if (arrayList == null) {
                messagePackerNewDefaultPacker.packNil();
            } else {
                messagePackerNewDefaultPacker.packArrayHeader(arrayList.size());
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    // Codes may be any Number; intValue truncates, so 3.9 is written as 3.
                    messagePackerNewDefaultPacker.packInt(((Number) it2.next()).intValue());
                }
            }
            String str = this.label;
            if (str == null) {
                messagePackerNewDefaultPacker.packNil();
            } else {
                messagePackerNewDefaultPacker.packString(str);
            }
            messagePackerNewDefaultPacker.packInt(this.window_size);
            messagePackerNewDefaultPacker.packInt(this.priority);
            messagePackerNewDefaultPacker.packInt(this.resume_id);
            messagePackerNewDefaultPacker.packInt(this.extra);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(messagePackerNewDefaultPacker, th);
            }
        }
        // Closing flushes the packer's buffer into the byte stream; reading the bytes before this
        // could return a truncated array.
        messagePackerNewDefaultPacker.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    @Override
    public final void unpack(byte[] bArr) throws IOException {
        ArrayList arrayList;
        MessageUnpacker messageUnpackerNewDefaultUnpacker = MessagePack.newDefaultUnpacker(bArr);
        // The outer count is read but not checked, so a shorter array fails on a later read while
        // extra trailing elements are ignored.
        messageUnpackerNewDefaultUnpacker.unpackArrayHeader();
        // tryUnpackNil consumes a nil and returns true, otherwise it leaves the position unchanged
        // for the array header.
        if (messageUnpackerNewDefaultUnpacker.tryUnpackNil()) {
            arrayList = null;
        } else {
            // The range 0 until n runs n times; the index itself is discarded and only sets how
            // many strings are read.
            ClosedIntRange range = MathUtils.until(0, messageUnpackerNewDefaultUnpacker.unpackArrayHeader());
            ArrayList arrayList2 = new ArrayList(CollectionExtensions.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((IntProgressionIterator) it).hasNext) {
                ((IntIterator) it).nextInt();
                arrayList2.add(messageUnpackerNewDefaultUnpacker.unpackString());
            }
            arrayList = arrayList2;
        }
        this.filenames = arrayList;
        this.readonly = messageUnpackerNewDefaultUnpacker.unpackBoolean();
        this.binary = messageUnpackerNewDefaultUnpacker.unpackBoolean();
        this.compressed = messageUnpackerNewDefaultUnpacker.unpackBoolean();
        ArrayList codeList;
        if (messageUnpackerNewDefaultUnpacker.tryUnpackNil()) {
            codeList = null;
        } else {
            ClosedIntRange range = MathUtils.until(0, messageUnpackerNewDefaultUnpacker.unpackArrayHeader());
            ArrayList codeList2 = new ArrayList(CollectionExtensions.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((IntProgressionIterator) it).hasNext) {
                ((IntIterator) it).nextInt();
                codeList2.add(Integer.valueOf(messageUnpackerNewDefaultUnpacker.unpackInt()));
            }
            codeList = codeList2;
        }
        this.codes = codeList;
        // A nil label becomes null; anything else must be a string.
        this.label = messageUnpackerNewDefaultUnpacker.tryUnpackNil() ? null : messageUnpackerNewDefaultUnpacker.unpackString();
        this.window_size = messageUnpackerNewDefaultUnpacker.unpackInt();
        this.priority = messageUnpackerNewDefaultUnpacker.unpackInt();
        this.resume_id = messageUnpackerNewDefaultUnpacker.unpackInt();
        this.extra = messageUnpackerNewDefaultUnpacker.unpackInt();
    }
}
