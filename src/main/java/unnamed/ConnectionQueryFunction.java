/*
 * Packs many one-argument callbacks into a single class, choosing the behavior by a byte opcode
 * fixed when the object is built. Opcodes 0 to 12 only check that the argument is a non-null
 * String. Opcodes 13 and 14 load connection groups, 15 empties the connection log table and 16
 * loads the newest logs, each from the SqlDatabase passed in. Opcodes 17 to 28, and every other
 * value, return one field of a ConnectionProfile. Each database branch closes its statement in a
 * finally block, and any throwable raised by a branch leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ConnectionQueryFunction implements ResultCallback3 {
    /**
     * Selects the branch in invoke; it never changes after construction, so one instance always
     * performs the same operation.
     */
    public final byte opcode;

    /**
     * Builds the instance bound to opcode 16, the listing of recent connection logs.
     */
    public ConnectionQueryFunction(ConnectionLogDatabase connectionLogDatabase) {
        this.opcode = (byte)16;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            byte b = this.opcode;
            switch (b) {
                case 0: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 1: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 2: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 3: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 4: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 5: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 6: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 7: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 8: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 9: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 10: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 11: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 12: {
                    ((String)object).getClass();
                    return UnitHolder.INSTANCE;
                }
                case 13: {
                    SqlDatabase database = (SqlDatabase)object;
                    database.getClass();
                    // Groups come back ordered by sortOrder, with label breaking ties; for example
                    // rows (2, B), (1, C), (1, A) of sortOrder and label come out as A, C, B.
                    SqlStatement query = database.rawQuery("SELECT * FROM connection_groups ORDER BY sortOrder ASC, label ASC");
                    ArrayList<ConnectionGroup> arrayList = new ArrayList<ConnectionGroup>();
                    try {
                        // Column positions are resolved by name once before the loop, so the loop
                        // reads by index and does not depend on the column order that SELECT *
                        // yields.
                        int n = CommonUtils2.requireColumnIndex(query, "id");
                        int n2 = CommonUtils2.requireColumnIndex(query, "label");
                        int n3 = CommonUtils2.requireColumnIndex(query, "colorTag");
                        int n4 = CommonUtils2.requireColumnIndex(query, "sortOrder");
                        int n5 = CommonUtils2.requireColumnIndex(query, "collapsed");
                        int n6 = CommonUtils2.requireColumnIndex(query, "identityId");
                        // The loop ends when step returns false, so an empty table gives an empty
                        // list.
                        while (query.step()) {
                            String string = query.getText(n);
                            String string2 = query.getText(n2);
                            // Integer columns are read as long and narrowed to int, keeping only
                            // the low 32 bits.
                            int n7 = (int)query.getLong(n3);
                            int n8 = (int)query.getLong(n4);
                            int n9 = (int)query.getLong(n5);
                            // identityId is the one nullable column read here; a NULL becomes a
                            // Java null.
                            String string3 = query.isNull(n6) ? null : query.getText(n6);
                            // collapsed is true for any nonzero int after narrowing, so stored
                            // values 1 and 2 both give true and only 0 gives false.
                            arrayList.add(new ConnectionGroup(n7, n8, string, string2, string3, n9 != 0));
                        }
                    }
                    finally {
                        // Closing in finally releases the statement even when a column lookup or
                        // row read throws, before the throwable reaches rethrow.
                        query.close();
                    }
                    return arrayList;
                }
                case 14: {
                    SqlDatabase database = (SqlDatabase)object;
                    database.getClass();
                    // Runs the same query and row mapping as opcode 13.
                    SqlStatement query = database.rawQuery("SELECT * FROM connection_groups ORDER BY sortOrder ASC, label ASC");
                    ArrayList<ConnectionGroup> arrayList = new ArrayList<ConnectionGroup>();
                    try {
                        int n = CommonUtils2.requireColumnIndex(query, "id");
                        int n2 = CommonUtils2.requireColumnIndex(query, "label");
                        int n3 = CommonUtils2.requireColumnIndex(query, "colorTag");
                        int n4 = CommonUtils2.requireColumnIndex(query, "sortOrder");
                        int n5 = CommonUtils2.requireColumnIndex(query, "collapsed");
                        int n6 = CommonUtils2.requireColumnIndex(query, "identityId");
                        while (query.step()) {
                            String string = query.getText(n);
                            String string2 = query.getText(n2);
                            int n7 = (int)query.getLong(n3);
                            int n8 = (int)query.getLong(n4);
                            int n9 = (int)query.getLong(n5);
                            String string3 = query.isNull(n6) ? null : query.getText(n6);
                            arrayList.add(new ConnectionGroup(n7, n8, string, string2, string3, n9 != 0));
                        }
                    }
                    finally {
                        query.close();
                    }
                    return arrayList;
                }
                case 15: {
                    SqlDatabase database = (SqlDatabase)object;
                    database.getClass();
                    // The DELETE has no WHERE clause, so it targets every row of connection_logs;
                    // a single step runs it, and the branch returns the unit singleton.
                    SqlStatement statement = database.rawQuery("DELETE FROM connection_logs");
                    try {
                        statement.step();
                    }
                    finally {
                        statement.close();
                    }
                    return UnitHolder.INSTANCE;
                }
                case 16: {
                    SqlDatabase database = (SqlDatabase)object;
                    database.getClass();
                    // Columns are listed explicitly, so the fixed positions 0 to 5 read below
                    // match this select list.
                    SqlStatement query = database.rawQuery("SELECT id, profileId, timestamp, durationMs, status, details FROM connection_logs ORDER BY timestamp DESC LIMIT ?");
                    ArrayList<ConnectionLog> arrayList = new ArrayList<ConnectionLog>();
                    try {
                        // Binds the LIMIT placeholder, parameter 1, to 200: with 350 stored logs
                        // only the 200 newest come back, newest first.
                        query.bindLong(1, 200L);
                        while (query.step()) {
                            long l = query.getLong(0);
                            String string = query.getText(1);
                            long l2 = query.getLong(2);
                            long l3 = query.getLong(3);
                            ConnectionStatus2 status = ConnectionLogDatabase.statusOf(query.getText(4));
                            // details is nullable; a NULL column yields a null field.
                            String string4 = query.isNull(5) ? null : query.getText(5);
                            arrayList.add(new ConnectionLog(l, string, l2, l3, status, string4));
                        }
                    }
                    finally {
                        query.close();
                    }
                    return arrayList;
                }
                case 17: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    // Opcodes 17 to 28 each return one ConnectionProfile field after the getClass
                    // null check, so a null profile throws NullPointerException.
                    return connectionProfile.sshPassword;
                }
                case 18: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.emailMailboxPassword;
                }
                case 19: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.emailAuthMethods;
                }
                case 20: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.aiProtocol;
                }
                case 21: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.vncPassword;
                }
                case 22: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.smbPassword;
                }
                case 23: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.rdpPassword;
                }
                case 24: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.spicePassword;
                }
                case 25: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.glkvmPassword;
                }
                case 26: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.groupId;
                }
                case 27: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.spaKey;
                }
                case 28: {
                    ConnectionProfile connectionProfile = (ConnectionProfile)object;
                    connectionProfile.getClass();
                    return connectionProfile.spaHmacKey;
                }
            }
            // Any opcode without a case, such as 29 or a negative byte, lands here and returns
            // reticulumPassphrase.
            ConnectionProfile connectionProfile = (ConnectionProfile)object;
            connectionProfile.getClass();
            return connectionProfile.reticulumPassphrase;
        }
        catch (Throwable throwable) {
            // Rethrows the original throwable, checked or not, without wrapping, so callers see
            // the same exception type a branch raised.
            throw rethrow(throwable);
        }
    }

    /**
     * Binds the instance to the given opcode; any byte is accepted, and values outside 0 to 28
     * take the default branch.
     */
    public ConnectionQueryFunction(byte b) {
        this.opcode = b;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the argument itself and never
        // actually returns.
        throw (T) thrown;
    }
}
