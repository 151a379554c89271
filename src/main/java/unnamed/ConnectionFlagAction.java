/*
 * Sets one boolean flag on a record named by an id string, or sends that flag to a peer, depending
 * on kind. Kind 0 updates mcpEnabled in connection_profiles, kind 1 updates collapsed in
 * connection_groups, and any other kind writes a command to a DataWriter2's output stream and then
 * checks the status read from its input stream. The argument passed to invoke must match the kind:
 * an SqlDatabase for kinds 0 and 1, a DataWriter2 for every other kind. The constructor that takes
 * a RootFileTransfer fixes kind at 2.
 */
package unnamed;

import java.io.DataOutputStream;

import sh.haven.feature.sftp.root.RootFsDaemon;

public final class ConnectionFlagAction implements ResultCallback3 {
    public final byte kind;
    public final String profileId;
    public final boolean enabled;

    public ConnectionFlagAction(String str, boolean z, RootFileTransfer rootFileTransfer) {
        this.kind = (byte) 2;
        this.profileId = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Throwable from the branches, checked exceptions included, leaves through sneakyThrow
        // unchanged, so invoke needs no throws clause.
        try {
            byte b2 = this.kind;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            boolean z2 = this.enabled;
            String str2 = this.profileId;
            switch (b2) {
                case 0:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    SqlStatement compileStatement = sqlDatabase.compileStatement("UPDATE connection_profiles SET mcpEnabled = ? WHERE id = ?");
                    try {
                        // The flag is stored as an integer column value: true binds 1 and false
                        // binds 0.
                        long j = z2 ? 1 : 0;
                        compileStatement.bindLong(1, j);
                        compileStatement.bindText(2, str2);
                        compileStatement.step();
                        return unitHolder;
                    } finally {
                        // Closing in finally releases the statement both on the normal return and
                        // when bindLong, bindText or step throws.
                        compileStatement.close();
                    }
                case 1:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    SqlStatement compileStatement2 = sqlDatabase2.compileStatement("UPDATE connection_groups SET collapsed = ? WHERE id = ?");
                    try {
                        long j2 = z2 ? 1 : 0;
                        compileStatement2.bindLong(1, j2);
                        compileStatement2.bindText(2, str2);
                        compileStatement2.step();
                        return unitHolder;
                    } finally {
                        compileStatement2.close();
                    }
                // Reached for kind 2 from the RootFileTransfer constructor, and for any kind other
                // than 0 or 1.
                default:
                    DataWriter2 dataWriter2 = (DataWriter2) obj;
                    dataWriter2.getClass();
                    DataOutputStream output = dataWriter2.output;
                    // The message goes out in this order: the byte 5, the id as encoded by
                    // RootFsDaemon.writeString, then the flag as one byte (1 for true, 0 for
                    // false).
                    output.writeByte(5);
                    RootFsDaemon.writeString(output, str2);
                    output.writeBoolean(z2);
                    // The flush comes before the status read so the whole message has left the
                    // buffer before checkRootStatus blocks on the input stream.
                    output.flush();
                    RootFileTransfer.checkRootStatus(dataWriter2.input);
                    return unitHolder;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The kind is given here, so this constructor can select any branch. Its argument order (flag,
     * id, kind) differs from the other constructor's (id, flag, ...).
     */
    public ConnectionFlagAction(boolean z, String str, byte b) {
        this.kind = b;
        this.enabled = z;
        this.profileId = str;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast does not check anything and the original
        // throwable is rethrown as is. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
