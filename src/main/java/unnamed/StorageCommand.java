/*
 * Each instance carries one key and one long value. When invoked, it either writes the value into
 * a timestamp column of the row whose id equals the key, in one of three tables, or sends a
 * range-read request to a root filesystem session and returns the bytes from the reply. kind
 * chooses the branch: 0 sets connection_profiles.lastConnected, 1 sets mail_rules.lastFiredAt, 2
 * does the range read, and any other value sets sync_profiles.lastRunAt. The invoke argument must
 * be the matching database or session object, or its cast fails. The update branches return Unit
 * and the read returns a byte array.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import sh.haven.feature.sftp.root.RootFsDaemon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates a timestamp column of a stored row, or reads a byte range of a
 * file through the root daemon.
 */
public final class StorageCommand implements Function1 {
    /**
     * Selects the branch in invoke; the second constructor fixes it at 2.
     */
    public final byte kind;
    /**
     * The row id bound as text for the updates, or the file path written into the read request.
     */
    public final String key;
    /**
     * For the update kinds this is the timestamp bound to the first placeholder; for kind 2 it is
     * the file offset written after the path.
     */
    public final long value;

    @Override
    public final Object invoke(Object obj) {
        try {
            byte[] bArr = null;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    String str = this.key;
                    // The statement is closed in finally, so a failing bind or step still releases
                    // it before the throwable reaches the outer catch.
                    SqlStatement UD = sqlDatabase.prepare("UPDATE connection_profiles SET lastConnected = ? WHERE id = ?");
                    try {
                        UD.bindLong(1, this.value);
                        UD.bindText(2, str);
                        UD.step();
                    } finally {
                        UD.close();
                    }
                    return unit;
                case 1:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    String str2 = this.key;
                    SqlStatement UD2 = sqlDatabase2.prepare("UPDATE mail_rules SET lastFiredAt = ? WHERE id = ?");
                    try {
                        UD2.bindLong(1, this.value);
                        UD2.bindText(2, str2);
                        UD2.step();
                    } finally {
                        UD2.close();
                    }
                    return unit;
                case 2:
                    // Range read: command 4, path, offset and chunk size; the reply is a length-prefixed byte array
                    RootFsSession rootFsSession = (RootFsSession) obj;
                    rootFsSession.getClass();
                    DataOutputStream dataOutputStream = rootFsSession.output;
                    dataOutputStream.writeByte(4);
                    RootFsDaemon.writeString(dataOutputStream, this.key);
                    dataOutputStream.writeLong(this.value);
                    // Each request asks for at most 65536 bytes.
                    dataOutputStream.writeInt(65536);
                    dataOutputStream.flush();
                    DataInputStream dataInputStream = rootFsSession.input;
                    // The status has to be consumed before the length, because the reply is read
                    // strictly in order from the same stream.
                    RootFsHelper.checkRootStatus(dataInputStream);
                    int readInt = dataInputStream.readInt();
                    // Lengths outside 0 to 2097152 are reported and no bytes are read, so bArr
                    // stays null on this path; for example, a reply of 3000000 takes this branch.
                    if (readInt < 0 || readInt > 2097152) {
                        Logger3.report("Invalid readRange length: " + readInt);
                    } else if (readInt == 0) {
                        // A length of zero gives an empty array without reading the stream again.
                        bArr = new byte[0];
                    } else {
                        byte[] bArr2 = new byte[readInt];
                        // readFully waits until all readInt bytes have arrived, or throws
                        // EOFException if the stream ends first.
                        dataInputStream.readFully(bArr2);
                        bArr = bArr2;
                    }
                    return bArr;
                default:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    sqlDatabase3.getClass();
                    String str3 = this.key;
                    SqlStatement UD3 = sqlDatabase3.prepare("UPDATE sync_profiles SET lastRunAt = ? WHERE id = ?");
                    try {
                        UD3.bindLong(1, this.value);
                        UD3.bindText(2, str3);
                        UD3.step();
                    } finally {
                        UD3.close();
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches, including IOException from the stream calls,
            // leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    public StorageCommand(long value, String key, byte kind) {
        this.kind = kind;
        this.value = value;
        this.key = key;
    }

    /**
     * The helper argument is not stored; only the path and offset are kept, and kind is fixed at
     * 2.
     */
    public StorageCommand(long value, RootFsHelper rootFsHelper, String key) {
        this.kind = (byte) 2;
        this.key = key;
        this.value = value;
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast erases to Throwable, so
        // the original exception, checked or not, is thrown as it is; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
