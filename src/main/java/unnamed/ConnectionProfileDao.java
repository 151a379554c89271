/*
 * Reads and writes connection profiles in one SQLite table and turns each result row into a
 * ConnectionProfile, whose constructor takes every column by position. Coroutine callers use
 * loadProfiles, fetch or saveProfile, and each of these hands a lambda and the RoomDatabase to
 * Collector.runInTransaction. The read lambdas run queryAllProfiles on the connection they are
 * given, and the write lambda passes the profile to the upsert adapter built in the constructor.
 * getAllProfiles, queryAllProfiles and getProfileById can also be called directly with a
 * connection the caller already holds; each prepares one statement, resolves column positions by
 * name before stepping, and closes the statement in a finally block. The only instance state is
 * two final fields set once in the constructor, so concurrent calls on one DAO share nothing else.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Data access for the connection_profiles table. There are two coroutine entry points that run
 * through Collector.runInTransaction on this DAO's session, and three static readers that turn
 * rows into ConnectionProfile. The readers repeat one column list and one argument order, so a
 * column added, removed or renamed in the table needs the same change in all three mappings.
 */
public final class ConnectionProfileDao {
    /**
     * Every transaction entry point passes this RoomDatabase to Collector.runInTransaction, so all
     * calls on one DAO instance go to the same database. It is final and assigned before
     * profilesFlow is built.
     */
    public final RoomDatabase database;
    /**
     * Room's EntityUpsertAdapter first tries an insert and, when that insert hits a primary-key or
     * unique conflict, runs an update instead. That makes saveProfile both create new profiles and
     * overwrite existing ones. Within this class only saveProfile uses it.
     */
    public final EntityUpsertAdapter profilesFlow;

    /**
     * Returns whatever Collector.runInTransaction returns: either the finished list of profiles or
     * COROUTINE_SUSPENDED, in which case the list is delivered later through the continuation. No
     * mapping to Unit is done here, because the list itself is the result the caller wants.
     */
    public final Object loadProfiles(Continuation2 continuation) {
        // The lambda runs queryAllProfiles on the connection that runInTransaction supplies, so
        // the ordering and row mapping are exactly those of that method. Reads here pass true,
        // false as the last two arguments and saveProfile passes false, true. What each flag
        // selects is decided inside Collector.runInTransaction, so new reads and writes should
        // copy the matching pair.
        return Collector.runInTransaction(continuation, (Function1<SQLiteConnection, Object>) connection -> queryAllProfiles(this, connection), database, true, false);
    }

    /**
     * Inserts or replaces one profile and completes with Unit rather than a row count or id. The
     * profile object is captured by the lambda as is; nothing here copies or validates it before
     * the write.
     */
    public final Object saveProfile(ConnectionProfile profile, Continuation continuation) {
        Object result = Collector.runInTransaction(continuation, (Function1<SQLiteConnection, Object>) connection -> {
            // The upsert uses the connection the lambda receives rather than opening one of its
            // own, so the write happens inside whatever transaction runInTransaction set up.
            // Saving a profile whose id already exists replaces its stored columns instead of
            // failing.
            profilesFlow.upsert(connection, profile);
            // The lambda's own value is Unit, so a caller learns only that the save finished, not
            // whether an insert or an update took place.
            return Unit.INSTANCE;
        }, database, false, true);
        // This is Kotlin's suspend convention. COROUTINE_SUSPENDED means the work has not finished
        // yet and the continuation will be resumed later, so the marker must go back to the caller
        // unchanged. Turning it into Unit here would tell the caller the save was already done.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // Returning the marker as is lets the caller's coroutine suspend in turn, and the Unit
            // result reaches the caller later through the continuation.
            return result;
        }
        // Any other result means runInTransaction finished without suspending. Whatever the lambda
        // produced is replaced by Unit, so the value a caller gets on this direct path matches
        // what it would get after a suspension.
        return Unit.INSTANCE;
    }

    /**
     * Reads every row on a connection the caller already holds, with no transaction wrapper of its
     * own, in the same order as queryAllProfiles. An empty table gives an empty list, never null.
     * The returned ArrayList is raw, so callers cast its elements to ConnectionProfile.
     */
    public static final ArrayList getAllProfiles(SQLiteConnection database) {
        // Any throwable from preparing, stepping, reading a column or constructing a profile
        // reaches the catch below and leaves through rethrow unchanged.
        try {
            // Rows come back by ascending sortOrder, and rows with equal sortOrder by ascending
            // label. Under SQLite's default BINARY collation, unless the column declares another
            // one, 'Zeta' sorts before 'alpha' because uppercase letters have lower byte values.
            SQLiteStatement statement = database.prepare("SELECT * FROM connection_profiles ORDER BY sortOrder ASC, label ASC");
            // The inner try exists only to close the statement; errors still propagate to the
            // outer catch after the finally block has run.
            try {
                // Column positions are resolved by name once, before any row is stepped, so the
                // per-row code uses only these integers. The mapping stays right even if the
                // table's physical column order differs from the order listed here.
                int columnIndex = CursorColumns.requireColumnIndex(statement, "id");
                int columnIndex2 = CursorColumns.requireColumnIndex(statement, "label");
                int columnIndex3 = CursorColumns.requireColumnIndex(statement, "host");
                // port is later read with getLong and narrowed to a primitive int. A stored 22
                // gives 22, but only the low 32 bits survive the cast.
                int columnIndex4 = CursorColumns.requireColumnIndex(statement, "port");
                int columnIndex5 = CursorColumns.requireColumnIndex(statement, "username");
                int columnIndex6 = CursorColumns.requireColumnIndex(statement, "sshPassword");
                // The text at this position is passed through parseAuthType instead of being kept
                // as a string, so only the values that method recognises map cleanly.
                int columnIndex7 = CursorColumns.requireColumnIndex(statement, "authType");
                int columnIndex8 = CursorColumns.requireColumnIndex(statement, "keyId");
                // authMethods is kept as raw text. Any splitting or parsing of its contents
                // happens outside this class.
                int columnIndex9 = CursorColumns.requireColumnIndex(statement, "authMethods");
                int columnIndex10 = CursorColumns.requireColumnIndex(statement, "totpConfirmBeforeSend");
                int columnIndex11 = CursorColumns.requireColumnIndex(statement, "ignoreSavedKeys");
                int columnIndex12 = CursorColumns.requireColumnIndex(statement, "colorTag");
                // Read into a boxed Long with no narrowing, so every 64-bit value passes through
                // unchanged and SQL NULL stays null.
                int columnIndex13 = CursorColumns.requireColumnIndex(statement, "lastConnected");
                // This is the same column the ORDER BY sorts on. The sort compares the stored
                // value, while the profile receives a copy narrowed to int.
                int columnIndex14 = CursorColumns.requireColumnIndex(statement, "sortOrder");
                // connectionType is kept as plain text rather than mapped to an enum, so an
                // unknown value reads without error here and is left for later code to interpret.
                int columnIndex15 = CursorColumns.requireColumnIndex(statement, "connectionType");
                int columnIndex16 = CursorColumns.requireColumnIndex(statement, "safTreeUri");
                int columnIndex17 = CursorColumns.requireColumnIndex(statement, "destinationHash");
                int columnIndex18 = CursorColumns.requireColumnIndex(statement, "reticulumHost");
                int columnIndex19 = CursorColumns.requireColumnIndex(statement, "reticulumPort");
                int columnIndex20 = CursorColumns.requireColumnIndex(statement, "jumpProfileId");
                int columnIndex21 = CursorColumns.requireColumnIndex(statement, "sshOptions");
                // vncPort is boxed and checked with isNull, unlike the primary port, so a profile
                // can tell an unset VNC port apart from any number, including 0.
                int columnIndex22 = CursorColumns.requireColumnIndex(statement, "vncPort");
                int columnIndex23 = CursorColumns.requireColumnIndex(statement, "vncUsername");
                int columnIndex24 = CursorColumns.requireColumnIndex(statement, "vncPassword");
                int columnIndex25 = CursorColumns.requireColumnIndex(statement, "vncSshForward");
                int columnIndex26 = CursorColumns.requireColumnIndex(statement, "vncSshProfileId");
                // vncColorDepth is read as text, while rdpColorDepth further down is read as an
                // int, so code copied between the two colour-depth settings has to change its
                // getter and type.
                int columnIndex27 = CursorColumns.requireColumnIndex(statement, "vncColorDepth");
                int columnIndex28 = CursorColumns.requireColumnIndex(statement, "sessionManager");
                int columnIndex29 = CursorColumns.requireColumnIndex(statement, "useMosh");
                int columnIndex30 = CursorColumns.requireColumnIndex(statement, "useEternalTerminal");
                int columnIndex31 = CursorColumns.requireColumnIndex(statement, "etPort");
                // rdpPort is a primitive int with no null check, so it always reaches the profile
                // as a number.
                int columnIndex32 = CursorColumns.requireColumnIndex(statement, "rdpPort");
                int columnIndex33 = CursorColumns.requireColumnIndex(statement, "rdpUsername");
                int columnIndex34 = CursorColumns.requireColumnIndex(statement, "rdpDomain");
                int columnIndex35 = CursorColumns.requireColumnIndex(statement, "rdpPassword");
                int columnIndex36 = CursorColumns.requireColumnIndex(statement, "rdpSshForward");
                int columnIndex37 = CursorColumns.requireColumnIndex(statement, "rdpSshProfileId");
                int columnIndex38 = CursorColumns.requireColumnIndex(statement, "rdpUseNla");
                int columnIndex39 = CursorColumns.requireColumnIndex(statement, "rdpColorDepth");
                int columnIndex40 = CursorColumns.requireColumnIndex(statement, "rdpClipboard");
                int columnIndex41 = CursorColumns.requireColumnIndex(statement, "rdpAudioMode");
                int columnIndex42 = CursorColumns.requireColumnIndex(statement, "rdpSharedFolderUri");
                int columnIndex43 = CursorColumns.requireColumnIndex(statement, "rdpLocation");
                int columnIndex44 = CursorColumns.requireColumnIndex(statement, "rdpCamera");
                int columnIndex45 = CursorColumns.requireColumnIndex(statement, "rdpMicrophone");
                int columnIndex46 = CursorColumns.requireColumnIndex(statement, "spicePort");
                int columnIndex47 = CursorColumns.requireColumnIndex(statement, "spicePassword");
                int columnIndex48 = CursorColumns.requireColumnIndex(statement, "spiceSshForward");
                int columnIndex49 = CursorColumns.requireColumnIndex(statement, "spiceSshProfileId");
                int columnIndex50 = CursorColumns.requireColumnIndex(statement, "keyboardLayout");
                int columnIndex51 = CursorColumns.requireColumnIndex(statement, "glkvmPort");
                int columnIndex52 = CursorColumns.requireColumnIndex(statement, "glkvmPassword");
                int columnIndex53 = CursorColumns.requireColumnIndex(statement, "glkvmTargetLayout");
                int columnIndex54 = CursorColumns.requireColumnIndex(statement, "glkvmSshForward");
                int columnIndex55 = CursorColumns.requireColumnIndex(statement, "glkvmSshProfileId");
                // smbPort is a primitive int, unlike the boxed spicePort and glkvmPort lookups
                // above, so it always reaches the profile as a number.
                int columnIndex56 = CursorColumns.requireColumnIndex(statement, "smbPort");
                int columnIndex57 = CursorColumns.requireColumnIndex(statement, "smbShare");
                int columnIndex58 = CursorColumns.requireColumnIndex(statement, "smbDomain");
                int columnIndex59 = CursorColumns.requireColumnIndex(statement, "smbPassword");
                int columnIndex60 = CursorColumns.requireColumnIndex(statement, "smbSshForward");
                int columnIndex61 = CursorColumns.requireColumnIndex(statement, "smbSshProfileId");
                int columnIndex62 = CursorColumns.requireColumnIndex(statement, "proxyType");
                int columnIndex63 = CursorColumns.requireColumnIndex(statement, "proxyHost");
                // proxyPort is a primitive int even though proxyType and proxyHost are nullable
                // text. A profile with no proxy still carries some port number.
                int columnIndex64 = CursorColumns.requireColumnIndex(statement, "proxyPort");
                int columnIndex65 = CursorColumns.requireColumnIndex(statement, "proxyUser");
                int columnIndex66 = CursorColumns.requireColumnIndex(statement, "proxyPassword");
                int columnIndex67 = CursorColumns.requireColumnIndex(statement, "groupId");
                int columnIndex68 = CursorColumns.requireColumnIndex(statement, "identityId");
                int columnIndex69 = CursorColumns.requireColumnIndex(statement, "lastSessionName");
                int columnIndex70 = CursorColumns.requireColumnIndex(statement, "disableAltScreen");
                int columnIndex71 = CursorColumns.requireColumnIndex(statement, "rcloneRemoteName");
                int columnIndex72 = CursorColumns.requireColumnIndex(statement, "rcloneProvider");
                int columnIndex73 = CursorColumns.requireColumnIndex(statement, "emailProvider");
                int columnIndex74 = CursorColumns.requireColumnIndex(statement, "emailServer");
                int columnIndex75 = CursorColumns.requireColumnIndex(statement, "emailSmtpServer");
                int columnIndex76 = CursorColumns.requireColumnIndex(statement, "emailPort");
                int columnIndex77 = CursorColumns.requireColumnIndex(statement, "emailSmtpPort");
                int columnIndex78 = CursorColumns.requireColumnIndex(statement, "emailTls");
                int columnIndex79 = CursorColumns.requireColumnIndex(statement, "emailUsername");
                int columnIndex80 = CursorColumns.requireColumnIndex(statement, "emailPassword");
                int columnIndex81 = CursorColumns.requireColumnIndex(statement, "emailMailboxPassword");
                // emailAuthMethods, like authMethods, is read as text with no null check.
                int columnIndex82 = CursorColumns.requireColumnIndex(statement, "emailAuthMethods");
                int columnIndex83 = CursorColumns.requireColumnIndex(statement, "openaiPathPrefix");
                int columnIndex84 = CursorColumns.requireColumnIndex(statement, "openaiApiKey");
                int columnIndex85 = CursorColumns.requireColumnIndex(statement, "aiProtocol");
                int columnIndex86 = CursorColumns.requireColumnIndex(statement, "aiRouteType");
                int columnIndex87 = CursorColumns.requireColumnIndex(statement, "aiRouteProfileId");
                int columnIndex88 = CursorColumns.requireColumnIndex(statement, "useAndroidShell");
                int columnIndex89 = CursorColumns.requireColumnIndex(statement, "localShellMode");
                int columnIndex90 = CursorColumns.requireColumnIndex(statement, "localShellRoot");
                int columnIndex91 = CursorColumns.requireColumnIndex(statement, "localWorkingDir");
                int columnIndex92 = CursorColumns.requireColumnIndex(statement, "localColorPrompt");
                int columnIndex93 = CursorColumns.requireColumnIndex(statement, "localCustomPs1");
                int columnIndex94 = CursorColumns.requireColumnIndex(statement, "localShellCommand");
                int columnIndex95 = CursorColumns.requireColumnIndex(statement, "prootDistroId");
                int columnIndex96 = CursorColumns.requireColumnIndex(statement, "moshServerCommand");
                int columnIndex97 = CursorColumns.requireColumnIndex(statement, "forwardAgent");
                // addressFamily is one of the few text columns mapped without an isNull guard, so
                // the profile's matching argument is whatever getText yields for the cell.
                int columnIndex98 = CursorColumns.requireColumnIndex(statement, "addressFamily");
                int columnIndex99 = CursorColumns.requireColumnIndex(statement, "bindAddress");
                int columnIndex100 = CursorColumns.requireColumnIndex(statement, "reticulumNetworkName");
                int columnIndex101 = CursorColumns.requireColumnIndex(statement, "reticulumPassphrase");
                int columnIndex102 = CursorColumns.requireColumnIndex(statement, "postLoginCommand");
                int columnIndex103 = CursorColumns.requireColumnIndex(statement, "sessionCommandOverride");
                int columnIndex104 = CursorColumns.requireColumnIndex(statement, "postLoginBeforeSessionManager");
                int columnIndex105 = CursorColumns.requireColumnIndex(statement, "remoteCommand");
                int columnIndex106 = CursorColumns.requireColumnIndex(statement, "requestPty");
                int columnIndex107 = CursorColumns.requireColumnIndex(statement, "usbForwardVidPid");
                // fileTransport is likewise read without a null guard.
                int columnIndex108 = CursorColumns.requireColumnIndex(statement, "fileTransport");
                int columnIndex109 = CursorColumns.requireColumnIndex(statement, "tunnelConfigId");
                int columnIndex110 = CursorColumns.requireColumnIndex(statement, "terminalColorScheme");
                // This column is later read with getDouble and cast to float, so a stored 0.85
                // becomes the nearest float. NULL stays null instead of becoming 0.
                int columnIndex111 = CursorColumns.requireColumnIndex(statement, "terminalBackgroundOpacity");
                int columnIndex112 = CursorColumns.requireColumnIndex(statement, "autoReconnect");
                // reconnectMaxAttempts is narrowed to a primitive int, so it is always a number in
                // the profile. Any meaning given to 0 or negative values is decided outside this
                // class.
                int columnIndex113 = CursorColumns.requireColumnIndex(statement, "reconnectMaxAttempts");
                int columnIndex114 = CursorColumns.requireColumnIndex(statement, "reconnectOnNetworkChange");
                int columnIndex115 = CursorColumns.requireColumnIndex(statement, "tunnelOnly");
                int columnIndex116 = CursorColumns.requireColumnIndex(statement, "mcpEnabled");
                int columnIndex117 = CursorColumns.requireColumnIndex(statement, "portKnockSequence");
                // portKnockDelayMs is a primitive int. Its unit follows the column name, and
                // nothing here converts it.
                int columnIndex118 = CursorColumns.requireColumnIndex(statement, "portKnockDelayMs");
                int columnIndex119 = CursorColumns.requireColumnIndex(statement, "spaKey");
                // spaKeyBase64 and spaHmacKeyBase64 are booleans that sit beside the text keys
                // they describe. In the positional constructor call, each flag follows its key.
                int columnIndex120 = CursorColumns.requireColumnIndex(statement, "spaKeyBase64");
                int columnIndex121 = CursorColumns.requireColumnIndex(statement, "spaHmacKey");
                int columnIndex122 = CursorColumns.requireColumnIndex(statement, "spaHmacKeyBase64");
                int columnIndex123 = CursorColumns.requireColumnIndex(statement, "spaAccessSpec");
                // spaAllowMode is read as text without a null guard, unlike the neighbouring
                // spaAccessSpec and spaExplicitIp.
                int columnIndex124 = CursorColumns.requireColumnIndex(statement, "spaAllowMode");
                int columnIndex125 = CursorColumns.requireColumnIndex(statement, "spaExplicitIp");
                // spaPort is the second-to-last constructor argument and is narrowed to int.
                int columnIndex126 = CursorColumns.requireColumnIndex(statement, "spaPort");
                // usbDriveSerial is the last constructor argument and the last column looked up. A
                // new column appended to the table needs a lookup after this one and a matching
                // argument at the end of each constructor call.
                int columnIndex127 = CursorColumns.requireColumnIndex(statement, "usbDriveSerial");
                // A fresh list is made for each call, so the caller owns it and this class keeps
                // no reference to it.
                ArrayList list = new ArrayList<>();
                // step() advances one row per pass and returns false after the last row, so an
                // empty result leaves the list empty. The statement is walked once, front to back,
                // and never reset.
                while (statement.step()) {
                    // ConnectionProfile takes all 127 values by position, in the same order as
                    // the index lookups above. Many neighbouring parameters share a type (String,
                    // boolean, int), so swapping two arguments still compiles and silently moves
                    // data from one field to another. Columns read without an isNull check (id,
                    // label, host, username, authMethods, connectionType, reticulumHost,
                    // vncColorDepth, rdpAudioMode, emailAuthMethods, addressFamily, fileTransport,
                    // spaAllowMode) are treated as always present. Every other text or boxed
                    // number becomes null on SQL NULL.
                    list.add(new ConnectionProfile(statement.getText(columnIndex), statement.getText(columnIndex2), statement.getText(columnIndex3), (int) statement.getLong(columnIndex4), statement.getText(columnIndex5), statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6), parseAuthType(statement.getText(columnIndex7)), statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8), statement.getText(columnIndex9), ((int) statement.getLong(columnIndex10)) != 0, ((int) statement.getLong(columnIndex11)) != 0, (int) statement.getLong(columnIndex12), statement.isNull(columnIndex13) ? null : Long.valueOf(statement.getLong(columnIndex13)), (int) statement.getLong(columnIndex14), statement.getText(columnIndex15), statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16), statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17), statement.getText(columnIndex18), (int) statement.getLong(columnIndex19), statement.isNull(columnIndex20) ? null : statement.getText(columnIndex20), statement.isNull(columnIndex21) ? null : statement.getText(columnIndex21), statement.isNull(columnIndex22) ? null : Integer.valueOf((int) statement.getLong(columnIndex22)), statement.isNull(columnIndex23) ? null : statement.getText(columnIndex23), statement.isNull(columnIndex24) ? null : statement.getText(columnIndex24), ((int) statement.getLong(columnIndex25)) != 0, statement.isNull(columnIndex26) ? null : statement.getText(columnIndex26), statement.getText(columnIndex27), statement.isNull(columnIndex28) ? null : statement.getText(columnIndex28), ((int) statement.getLong(columnIndex29)) != 0, ((int) statement.getLong(columnIndex30)) != 0, (int) statement.getLong(columnIndex31), (int) statement.getLong(columnIndex32), statement.isNull(columnIndex33) ? null : statement.getText(columnIndex33), statement.isNull(columnIndex34) ? null : statement.getText(columnIndex34), statement.isNull(columnIndex35) ? null : statement.getText(columnIndex35), ((int) statement.getLong(columnIndex36)) != 0, statement.isNull(columnIndex37) ? null : statement.getText(columnIndex37), ((int) statement.getLong(columnIndex38)) != 0, (int) statement.getLong(columnIndex39), ((int) statement.getLong(columnIndex40)) != 0, statement.getText(columnIndex41), statement.isNull(columnIndex42) ? null : statement.getText(columnIndex42), ((int) statement.getLong(columnIndex43)) != 0, ((int) statement.getLong(columnIndex44)) != 0, ((int) statement.getLong(columnIndex45)) != 0, statement.isNull(columnIndex46) ? null : Integer.valueOf((int) statement.getLong(columnIndex46)), statement.isNull(columnIndex47) ? null : statement.getText(columnIndex47), ((int) statement.getLong(columnIndex48)) != 0, statement.isNull(columnIndex49) ? null : statement.getText(columnIndex49), statement.isNull(columnIndex50) ? null : statement.getText(columnIndex50), statement.isNull(columnIndex51) ? null : Integer.valueOf((int) statement.getLong(columnIndex51)), statement.isNull(columnIndex52) ? null : statement.getText(columnIndex52), statement.isNull(columnIndex53) ? null : statement.getText(columnIndex53), ((int) statement.getLong(columnIndex54)) != 0, statement.isNull(columnIndex55) ? null : statement.getText(columnIndex55), (int) statement.getLong(columnIndex56), statement.isNull(columnIndex57) ? null : statement.getText(columnIndex57), statement.isNull(columnIndex58) ? null : statement.getText(columnIndex58), statement.isNull(columnIndex59) ? null : statement.getText(columnIndex59), ((int) statement.getLong(columnIndex60)) != 0, statement.isNull(columnIndex61) ? null : statement.getText(columnIndex61), statement.isNull(columnIndex62) ? null : statement.getText(columnIndex62), statement.isNull(columnIndex63) ? null : statement.getText(columnIndex63), (int) statement.getLong(columnIndex64), statement.isNull(columnIndex65) ? null : statement.getText(columnIndex65), statement.isNull(columnIndex66) ? null : statement.getText(columnIndex66), statement.isNull(columnIndex67) ? null : statement.getText(columnIndex67), statement.isNull(columnIndex68) ? null : statement.getText(columnIndex68), statement.isNull(columnIndex69) ? null : statement.getText(columnIndex69), ((int) statement.getLong(columnIndex70)) != 0, statement.isNull(columnIndex71) ? null : statement.getText(columnIndex71), statement.isNull(columnIndex72) ? null : statement.getText(columnIndex72), statement.isNull(columnIndex73) ? null : statement.getText(columnIndex73), statement.isNull(columnIndex74) ? null : statement.getText(columnIndex74), statement.isNull(columnIndex75) ? null : statement.getText(columnIndex75), (int) statement.getLong(columnIndex76), (int) statement.getLong(columnIndex77), ((int) statement.getLong(columnIndex78)) != 0, statement.isNull(columnIndex79) ? null : statement.getText(columnIndex79), statement.isNull(columnIndex80) ? null : statement.getText(columnIndex80), statement.isNull(columnIndex81) ? null : statement.getText(columnIndex81), statement.getText(columnIndex82), statement.isNull(columnIndex83) ? null : statement.getText(columnIndex83), statement.isNull(columnIndex84) ? null : statement.getText(columnIndex84), statement.isNull(columnIndex85) ? null : statement.getText(columnIndex85), statement.isNull(columnIndex86) ? null : statement.getText(columnIndex86), statement.isNull(columnIndex87) ? null : statement.getText(columnIndex87), ((int) statement.getLong(columnIndex88)) != 0, statement.isNull(columnIndex89) ? null : statement.getText(columnIndex89), ((int) statement.getLong(columnIndex90)) != 0, statement.isNull(columnIndex91) ? null : statement.getText(columnIndex91), ((int) statement.getLong(columnIndex92)) != 0, statement.isNull(columnIndex93) ? null : statement.getText(columnIndex93), statement.isNull(columnIndex94) ? null : statement.getText(columnIndex94), statement.isNull(columnIndex95) ? null : statement.getText(columnIndex95), statement.isNull(columnIndex96) ? null : statement.getText(columnIndex96), ((int) statement.getLong(columnIndex97)) != 0, statement.getText(columnIndex98), statement.isNull(columnIndex99) ? null : statement.getText(columnIndex99), statement.isNull(columnIndex100) ? null : statement.getText(columnIndex100), statement.isNull(columnIndex101) ? null : statement.getText(columnIndex101), statement.isNull(columnIndex102) ? null : statement.getText(columnIndex102), statement.isNull(columnIndex103) ? null : statement.getText(columnIndex103), ((int) statement.getLong(columnIndex104)) != 0, statement.isNull(columnIndex105) ? null : statement.getText(columnIndex105), ((int) statement.getLong(columnIndex106)) != 0, statement.isNull(columnIndex107) ? null : statement.getText(columnIndex107), statement.getText(columnIndex108), statement.isNull(columnIndex109) ? null : statement.getText(columnIndex109), statement.isNull(columnIndex110) ? null : statement.getText(columnIndex110), statement.isNull(columnIndex111) ? null : Float.valueOf((float) statement.getDouble(columnIndex111)), ((int) statement.getLong(columnIndex112)) != 0, (int) statement.getLong(columnIndex113), ((int) statement.getLong(columnIndex114)) != 0, ((int) statement.getLong(columnIndex115)) != 0, ((int) statement.getLong(columnIndex116)) != 0, statement.isNull(columnIndex117) ? null : statement.getText(columnIndex117), (int) statement.getLong(columnIndex118), statement.isNull(columnIndex119) ? null : statement.getText(columnIndex119), ((int) statement.getLong(columnIndex120)) != 0, statement.isNull(columnIndex121) ? null : statement.getText(columnIndex121), ((int) statement.getLong(columnIndex122)) != 0, statement.isNull(columnIndex123) ? null : statement.getText(columnIndex123), statement.getText(columnIndex124), statement.isNull(columnIndex125) ? null : statement.getText(columnIndex125), (int) statement.getLong(columnIndex126), statement.isNull(columnIndex127) ? null : statement.getText(columnIndex127)));
                }
                // The list is returned only after every row has been mapped. If a later row fails,
                // none of the earlier profiles reach the caller.
                return list;
            } finally {
                // This runs on both the normal and the failing path, so a row that fails to map
                // does not leave the prepared statement open on the connection.
                statement.close();
            }
        } catch (Throwable error) {
            // Writing throw in front of rethrow's return value lets the compiler see that this
            // path ends. The throwable itself leaves unchanged, with its original type and stack
            // trace.
            throw rethrow(error);
        }
    }

    /**
     * Looks up one profile by id on a connection the caller already holds, with no transaction of
     * its own. Unlike the list readers it has no rethrow wrapper: exceptions escape directly
     * through the declared throws clause.
     */
    public static final ConnectionProfile getProfileById(SQLiteConnection database, String id) throws Exception {
        ConnectionProfile profile;
        // The ? placeholder takes the id as a bound value, so quotes or other SQL text inside an
        // id are compared literally rather than parsed as SQL.
        SQLiteStatement statement = database.prepare("SELECT * FROM connection_profiles WHERE id = ?");
        try {
            // SQLite numbers parameters from 1, so this binds the single ? above. Binding must
            // come before step(), because stepping runs the query with whatever values are bound
            // at that moment.
            statement.bindText(1, id);
            // Lookups by name work before the first step, because the result columns of a prepared
            // SELECT are known once it is prepared.
            int columnIndex = CursorColumns.requireColumnIndex(statement, "id");
            int columnIndex2 = CursorColumns.requireColumnIndex(statement, "label");
            int columnIndex3 = CursorColumns.requireColumnIndex(statement, "host");
            // As in the list readers, port is later narrowed from getLong to int.
            int columnIndex4 = CursorColumns.requireColumnIndex(statement, "port");
            int columnIndex5 = CursorColumns.requireColumnIndex(statement, "username");
            int columnIndex6 = CursorColumns.requireColumnIndex(statement, "sshPassword");
            // The authType value of the single matched row goes through parseAuthType, so an
            // unrecognised value affects only this lookup, not any other profile.
            int columnIndex7 = CursorColumns.requireColumnIndex(statement, "authType");
            int columnIndex8 = CursorColumns.requireColumnIndex(statement, "keyId");
            int columnIndex9 = CursorColumns.requireColumnIndex(statement, "authMethods");
            int columnIndex10 = CursorColumns.requireColumnIndex(statement, "totpConfirmBeforeSend");
            int columnIndex11 = CursorColumns.requireColumnIndex(statement, "ignoreSavedKeys");
            int columnIndex12 = CursorColumns.requireColumnIndex(statement, "colorTag");
            // lastConnected keeps its full 64-bit value in a nullable Long here too.
            int columnIndex13 = CursorColumns.requireColumnIndex(statement, "lastConnected");
            // sortOrder is read but plays no part in this query, which filters by id only.
            int columnIndex14 = CursorColumns.requireColumnIndex(statement, "sortOrder");
            int columnIndex15 = CursorColumns.requireColumnIndex(statement, "connectionType");
            int columnIndex16 = CursorColumns.requireColumnIndex(statement, "safTreeUri");
            int columnIndex17 = CursorColumns.requireColumnIndex(statement, "destinationHash");
            int columnIndex18 = CursorColumns.requireColumnIndex(statement, "reticulumHost");
            int columnIndex19 = CursorColumns.requireColumnIndex(statement, "reticulumPort");
            int columnIndex20 = CursorColumns.requireColumnIndex(statement, "jumpProfileId");
            int columnIndex21 = CursorColumns.requireColumnIndex(statement, "sshOptions");
            int columnIndex22 = CursorColumns.requireColumnIndex(statement, "vncPort");
            int columnIndex23 = CursorColumns.requireColumnIndex(statement, "vncUsername");
            int columnIndex24 = CursorColumns.requireColumnIndex(statement, "vncPassword");
            int columnIndex25 = CursorColumns.requireColumnIndex(statement, "vncSshForward");
            int columnIndex26 = CursorColumns.requireColumnIndex(statement, "vncSshProfileId");
            // vncColorDepth is text in this reader as well; all three readers must agree on each
            // column's type.
            int columnIndex27 = CursorColumns.requireColumnIndex(statement, "vncColorDepth");
            int columnIndex28 = CursorColumns.requireColumnIndex(statement, "sessionManager");
            int columnIndex29 = CursorColumns.requireColumnIndex(statement, "useMosh");
            int columnIndex30 = CursorColumns.requireColumnIndex(statement, "useEternalTerminal");
            int columnIndex31 = CursorColumns.requireColumnIndex(statement, "etPort");
            int columnIndex32 = CursorColumns.requireColumnIndex(statement, "rdpPort");
            int columnIndex33 = CursorColumns.requireColumnIndex(statement, "rdpUsername");
            int columnIndex34 = CursorColumns.requireColumnIndex(statement, "rdpDomain");
            int columnIndex35 = CursorColumns.requireColumnIndex(statement, "rdpPassword");
            int columnIndex36 = CursorColumns.requireColumnIndex(statement, "rdpSshForward");
            int columnIndex37 = CursorColumns.requireColumnIndex(statement, "rdpSshProfileId");
            int columnIndex38 = CursorColumns.requireColumnIndex(statement, "rdpUseNla");
            int columnIndex39 = CursorColumns.requireColumnIndex(statement, "rdpColorDepth");
            int columnIndex40 = CursorColumns.requireColumnIndex(statement, "rdpClipboard");
            int columnIndex41 = CursorColumns.requireColumnIndex(statement, "rdpAudioMode");
            int columnIndex42 = CursorColumns.requireColumnIndex(statement, "rdpSharedFolderUri");
            int columnIndex43 = CursorColumns.requireColumnIndex(statement, "rdpLocation");
            int columnIndex44 = CursorColumns.requireColumnIndex(statement, "rdpCamera");
            int columnIndex45 = CursorColumns.requireColumnIndex(statement, "rdpMicrophone");
            int columnIndex46 = CursorColumns.requireColumnIndex(statement, "spicePort");
            int columnIndex47 = CursorColumns.requireColumnIndex(statement, "spicePassword");
            int columnIndex48 = CursorColumns.requireColumnIndex(statement, "spiceSshForward");
            int columnIndex49 = CursorColumns.requireColumnIndex(statement, "spiceSshProfileId");
            int columnIndex50 = CursorColumns.requireColumnIndex(statement, "keyboardLayout");
            int columnIndex51 = CursorColumns.requireColumnIndex(statement, "glkvmPort");
            int columnIndex52 = CursorColumns.requireColumnIndex(statement, "glkvmPassword");
            int columnIndex53 = CursorColumns.requireColumnIndex(statement, "glkvmTargetLayout");
            int columnIndex54 = CursorColumns.requireColumnIndex(statement, "glkvmSshForward");
            int columnIndex55 = CursorColumns.requireColumnIndex(statement, "glkvmSshProfileId");
            // smbPort is a primitive int here as in the other readers.
            int columnIndex56 = CursorColumns.requireColumnIndex(statement, "smbPort");
            int columnIndex57 = CursorColumns.requireColumnIndex(statement, "smbShare");
            int columnIndex58 = CursorColumns.requireColumnIndex(statement, "smbDomain");
            int columnIndex59 = CursorColumns.requireColumnIndex(statement, "smbPassword");
            int columnIndex60 = CursorColumns.requireColumnIndex(statement, "smbSshForward");
            int columnIndex61 = CursorColumns.requireColumnIndex(statement, "smbSshProfileId");
            int columnIndex62 = CursorColumns.requireColumnIndex(statement, "proxyType");
            int columnIndex63 = CursorColumns.requireColumnIndex(statement, "proxyHost");
            // proxyPort is a primitive int here as in the other readers.
            int columnIndex64 = CursorColumns.requireColumnIndex(statement, "proxyPort");
            int columnIndex65 = CursorColumns.requireColumnIndex(statement, "proxyUser");
            int columnIndex66 = CursorColumns.requireColumnIndex(statement, "proxyPassword");
            int columnIndex67 = CursorColumns.requireColumnIndex(statement, "groupId");
            int columnIndex68 = CursorColumns.requireColumnIndex(statement, "identityId");
            int columnIndex69 = CursorColumns.requireColumnIndex(statement, "lastSessionName");
            int columnIndex70 = CursorColumns.requireColumnIndex(statement, "disableAltScreen");
            int columnIndex71 = CursorColumns.requireColumnIndex(statement, "rcloneRemoteName");
            int columnIndex72 = CursorColumns.requireColumnIndex(statement, "rcloneProvider");
            int columnIndex73 = CursorColumns.requireColumnIndex(statement, "emailProvider");
            int columnIndex74 = CursorColumns.requireColumnIndex(statement, "emailServer");
            int columnIndex75 = CursorColumns.requireColumnIndex(statement, "emailSmtpServer");
            int columnIndex76 = CursorColumns.requireColumnIndex(statement, "emailPort");
            int columnIndex77 = CursorColumns.requireColumnIndex(statement, "emailSmtpPort");
            int columnIndex78 = CursorColumns.requireColumnIndex(statement, "emailTls");
            int columnIndex79 = CursorColumns.requireColumnIndex(statement, "emailUsername");
            int columnIndex80 = CursorColumns.requireColumnIndex(statement, "emailPassword");
            int columnIndex81 = CursorColumns.requireColumnIndex(statement, "emailMailboxPassword");
            int columnIndex82 = CursorColumns.requireColumnIndex(statement, "emailAuthMethods");
            int columnIndex83 = CursorColumns.requireColumnIndex(statement, "openaiPathPrefix");
            int columnIndex84 = CursorColumns.requireColumnIndex(statement, "openaiApiKey");
            int columnIndex85 = CursorColumns.requireColumnIndex(statement, "aiProtocol");
            int columnIndex86 = CursorColumns.requireColumnIndex(statement, "aiRouteType");
            int columnIndex87 = CursorColumns.requireColumnIndex(statement, "aiRouteProfileId");
            int columnIndex88 = CursorColumns.requireColumnIndex(statement, "useAndroidShell");
            int columnIndex89 = CursorColumns.requireColumnIndex(statement, "localShellMode");
            int columnIndex90 = CursorColumns.requireColumnIndex(statement, "localShellRoot");
            int columnIndex91 = CursorColumns.requireColumnIndex(statement, "localWorkingDir");
            int columnIndex92 = CursorColumns.requireColumnIndex(statement, "localColorPrompt");
            int columnIndex93 = CursorColumns.requireColumnIndex(statement, "localCustomPs1");
            int columnIndex94 = CursorColumns.requireColumnIndex(statement, "localShellCommand");
            int columnIndex95 = CursorColumns.requireColumnIndex(statement, "prootDistroId");
            int columnIndex96 = CursorColumns.requireColumnIndex(statement, "moshServerCommand");
            int columnIndex97 = CursorColumns.requireColumnIndex(statement, "forwardAgent");
            int columnIndex98 = CursorColumns.requireColumnIndex(statement, "addressFamily");
            int columnIndex99 = CursorColumns.requireColumnIndex(statement, "bindAddress");
            int columnIndex100 = CursorColumns.requireColumnIndex(statement, "reticulumNetworkName");
            int columnIndex101 = CursorColumns.requireColumnIndex(statement, "reticulumPassphrase");
            int columnIndex102 = CursorColumns.requireColumnIndex(statement, "postLoginCommand");
            int columnIndex103 = CursorColumns.requireColumnIndex(statement, "sessionCommandOverride");
            int columnIndex104 = CursorColumns.requireColumnIndex(statement, "postLoginBeforeSessionManager");
            int columnIndex105 = CursorColumns.requireColumnIndex(statement, "remoteCommand");
            int columnIndex106 = CursorColumns.requireColumnIndex(statement, "requestPty");
            int columnIndex107 = CursorColumns.requireColumnIndex(statement, "usbForwardVidPid");
            int columnIndex108 = CursorColumns.requireColumnIndex(statement, "fileTransport");
            int columnIndex109 = CursorColumns.requireColumnIndex(statement, "tunnelConfigId");
            int columnIndex110 = CursorColumns.requireColumnIndex(statement, "terminalColorScheme");
            // The opacity is narrowed from double to float in this reader the same way as in the
            // list readers.
            int columnIndex111 = CursorColumns.requireColumnIndex(statement, "terminalBackgroundOpacity");
            int columnIndex112 = CursorColumns.requireColumnIndex(statement, "autoReconnect");
            int columnIndex113 = CursorColumns.requireColumnIndex(statement, "reconnectMaxAttempts");
            int columnIndex114 = CursorColumns.requireColumnIndex(statement, "reconnectOnNetworkChange");
            int columnIndex115 = CursorColumns.requireColumnIndex(statement, "tunnelOnly");
            int columnIndex116 = CursorColumns.requireColumnIndex(statement, "mcpEnabled");
            int columnIndex117 = CursorColumns.requireColumnIndex(statement, "portKnockSequence");
            int columnIndex118 = CursorColumns.requireColumnIndex(statement, "portKnockDelayMs");
            int columnIndex119 = CursorColumns.requireColumnIndex(statement, "spaKey");
            int columnIndex120 = CursorColumns.requireColumnIndex(statement, "spaKeyBase64");
            int columnIndex121 = CursorColumns.requireColumnIndex(statement, "spaHmacKey");
            int columnIndex122 = CursorColumns.requireColumnIndex(statement, "spaHmacKeyBase64");
            int columnIndex123 = CursorColumns.requireColumnIndex(statement, "spaAccessSpec");
            int columnIndex124 = CursorColumns.requireColumnIndex(statement, "spaAllowMode");
            int columnIndex125 = CursorColumns.requireColumnIndex(statement, "spaExplicitIp");
            int columnIndex126 = CursorColumns.requireColumnIndex(statement, "spaPort");
            // usbDriveSerial is the final column here too, which keeps this lookup in step with
            // the list readers.
            int columnIndex127 = CursorColumns.requireColumnIndex(statement, "usbDriveSerial");
            // One step is enough: the first matching row, if any, becomes the result, and any
            // further rows with the same id are not read. A false step means no row has this id.
            if (statement.step()) {
                profile = new ConnectionProfile(statement.getText(columnIndex), statement.getText(columnIndex2), statement.getText(columnIndex3), (int) statement.getLong(columnIndex4), statement.getText(columnIndex5), statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6), parseAuthType(statement.getText(columnIndex7)), statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8), statement.getText(columnIndex9), ((int) statement.getLong(columnIndex10)) != 0, ((int) statement.getLong(columnIndex11)) != 0, (int) statement.getLong(columnIndex12), statement.isNull(columnIndex13) ? null : Long.valueOf(statement.getLong(columnIndex13)), (int) statement.getLong(columnIndex14), statement.getText(columnIndex15), statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16), statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17), statement.getText(columnIndex18), (int) statement.getLong(columnIndex19), statement.isNull(columnIndex20) ? null : statement.getText(columnIndex20), statement.isNull(columnIndex21) ? null : statement.getText(columnIndex21), statement.isNull(columnIndex22) ? null : Integer.valueOf((int) statement.getLong(columnIndex22)), statement.isNull(columnIndex23) ? null : statement.getText(columnIndex23), statement.isNull(columnIndex24) ? null : statement.getText(columnIndex24), ((int) statement.getLong(columnIndex25)) != 0, statement.isNull(columnIndex26) ? null : statement.getText(columnIndex26), statement.getText(columnIndex27), statement.isNull(columnIndex28) ? null : statement.getText(columnIndex28), ((int) statement.getLong(columnIndex29)) != 0, ((int) statement.getLong(columnIndex30)) != 0, (int) statement.getLong(columnIndex31), (int) statement.getLong(columnIndex32), statement.isNull(columnIndex33) ? null : statement.getText(columnIndex33), statement.isNull(columnIndex34) ? null : statement.getText(columnIndex34), statement.isNull(columnIndex35) ? null : statement.getText(columnIndex35), ((int) statement.getLong(columnIndex36)) != 0, statement.isNull(columnIndex37) ? null : statement.getText(columnIndex37), ((int) statement.getLong(columnIndex38)) != 0, (int) statement.getLong(columnIndex39), ((int) statement.getLong(columnIndex40)) != 0, statement.getText(columnIndex41), statement.isNull(columnIndex42) ? null : statement.getText(columnIndex42), ((int) statement.getLong(columnIndex43)) != 0, ((int) statement.getLong(columnIndex44)) != 0, ((int) statement.getLong(columnIndex45)) != 0, statement.isNull(columnIndex46) ? null : Integer.valueOf((int) statement.getLong(columnIndex46)), statement.isNull(columnIndex47) ? null : statement.getText(columnIndex47), ((int) statement.getLong(columnIndex48)) != 0, statement.isNull(columnIndex49) ? null : statement.getText(columnIndex49), statement.isNull(columnIndex50) ? null : statement.getText(columnIndex50), statement.isNull(columnIndex51) ? null : Integer.valueOf((int) statement.getLong(columnIndex51)), statement.isNull(columnIndex52) ? null : statement.getText(columnIndex52), statement.isNull(columnIndex53) ? null : statement.getText(columnIndex53), ((int) statement.getLong(columnIndex54)) != 0, statement.isNull(columnIndex55) ? null : statement.getText(columnIndex55), (int) statement.getLong(columnIndex56), statement.isNull(columnIndex57) ? null : statement.getText(columnIndex57), statement.isNull(columnIndex58) ? null : statement.getText(columnIndex58), statement.isNull(columnIndex59) ? null : statement.getText(columnIndex59), ((int) statement.getLong(columnIndex60)) != 0, statement.isNull(columnIndex61) ? null : statement.getText(columnIndex61), statement.isNull(columnIndex62) ? null : statement.getText(columnIndex62), statement.isNull(columnIndex63) ? null : statement.getText(columnIndex63), (int) statement.getLong(columnIndex64), statement.isNull(columnIndex65) ? null : statement.getText(columnIndex65), statement.isNull(columnIndex66) ? null : statement.getText(columnIndex66), statement.isNull(columnIndex67) ? null : statement.getText(columnIndex67), statement.isNull(columnIndex68) ? null : statement.getText(columnIndex68), statement.isNull(columnIndex69) ? null : statement.getText(columnIndex69), ((int) statement.getLong(columnIndex70)) != 0, statement.isNull(columnIndex71) ? null : statement.getText(columnIndex71), statement.isNull(columnIndex72) ? null : statement.getText(columnIndex72), statement.isNull(columnIndex73) ? null : statement.getText(columnIndex73), statement.isNull(columnIndex74) ? null : statement.getText(columnIndex74), statement.isNull(columnIndex75) ? null : statement.getText(columnIndex75), (int) statement.getLong(columnIndex76), (int) statement.getLong(columnIndex77), ((int) statement.getLong(columnIndex78)) != 0, statement.isNull(columnIndex79) ? null : statement.getText(columnIndex79), statement.isNull(columnIndex80) ? null : statement.getText(columnIndex80), statement.isNull(columnIndex81) ? null : statement.getText(columnIndex81), statement.getText(columnIndex82), statement.isNull(columnIndex83) ? null : statement.getText(columnIndex83), statement.isNull(columnIndex84) ? null : statement.getText(columnIndex84), statement.isNull(columnIndex85) ? null : statement.getText(columnIndex85), statement.isNull(columnIndex86) ? null : statement.getText(columnIndex86), statement.isNull(columnIndex87) ? null : statement.getText(columnIndex87), ((int) statement.getLong(columnIndex88)) != 0, statement.isNull(columnIndex89) ? null : statement.getText(columnIndex89), ((int) statement.getLong(columnIndex90)) != 0, statement.isNull(columnIndex91) ? null : statement.getText(columnIndex91), ((int) statement.getLong(columnIndex92)) != 0, statement.isNull(columnIndex93) ? null : statement.getText(columnIndex93), statement.isNull(columnIndex94) ? null : statement.getText(columnIndex94), statement.isNull(columnIndex95) ? null : statement.getText(columnIndex95), statement.isNull(columnIndex96) ? null : statement.getText(columnIndex96), ((int) statement.getLong(columnIndex97)) != 0, statement.getText(columnIndex98), statement.isNull(columnIndex99) ? null : statement.getText(columnIndex99), statement.isNull(columnIndex100) ? null : statement.getText(columnIndex100), statement.isNull(columnIndex101) ? null : statement.getText(columnIndex101), statement.isNull(columnIndex102) ? null : statement.getText(columnIndex102), statement.isNull(columnIndex103) ? null : statement.getText(columnIndex103), ((int) statement.getLong(columnIndex104)) != 0, statement.isNull(columnIndex105) ? null : statement.getText(columnIndex105), ((int) statement.getLong(columnIndex106)) != 0, statement.isNull(columnIndex107) ? null : statement.getText(columnIndex107), statement.getText(columnIndex108), statement.isNull(columnIndex109) ? null : statement.getText(columnIndex109), statement.isNull(columnIndex110) ? null : statement.getText(columnIndex110), statement.isNull(columnIndex111) ? null : Float.valueOf((float) statement.getDouble(columnIndex111)), ((int) statement.getLong(columnIndex112)) != 0, (int) statement.getLong(columnIndex113), ((int) statement.getLong(columnIndex114)) != 0, ((int) statement.getLong(columnIndex115)) != 0, ((int) statement.getLong(columnIndex116)) != 0, statement.isNull(columnIndex117) ? null : statement.getText(columnIndex117), (int) statement.getLong(columnIndex118), statement.isNull(columnIndex119) ? null : statement.getText(columnIndex119), ((int) statement.getLong(columnIndex120)) != 0, statement.isNull(columnIndex121) ? null : statement.getText(columnIndex121), ((int) statement.getLong(columnIndex122)) != 0, statement.isNull(columnIndex123) ? null : statement.getText(columnIndex123), statement.getText(columnIndex124), statement.isNull(columnIndex125) ? null : statement.getText(columnIndex125), (int) statement.getLong(columnIndex126), statement.isNull(columnIndex127) ? null : statement.getText(columnIndex127));
            } else {
                // No match is reported as null rather than an exception, so callers must check the
                // result before using it.
                profile = null;
            }
            // The finally block still closes the statement after the return value has been chosen.
            return profile;
        } finally {
            // Closing here also covers failures in bindText, in the column lookups, in
            // parseAuthType and in the constructor.
            statement.close();
        }
    }

    /** The same lookup on the connection as the app's statements see it (always a RoomSqlConnection). */
    public static final ConnectionProfile getProfileById(SqlDatabase database, String id) throws Exception {
        // The cast succeeds only if the object passed in also implements SQLiteConnection;
        // otherwise a ClassCastException is thrown before any SQL runs.
        return getProfileById((SQLiteConnection) database, id);
    }

    /**
     * Turns the stored authType text into the enum by exact, case-sensitive comparison. For
     * example, 'KEY' maps to AuthType.KEY, while 'key' or ' KEY' matches neither branch.
     */
    public static AuthType parseAuthType(String value) {
        // Intrinsics.areEqual is null-safe, so a null value is unequal to both literals and falls
        // through to the error path instead of raising a NullPointerException here.
        if (Intrinsics.areEqual(value, "PASSWORD")) {
            return AuthType.PASSWORD;
        }
        // The comparison is checked in order, PASSWORD first and KEY second. Since the two
        // literals differ, the order does not change any result.
        if (Intrinsics.areEqual(value, "KEY")) {
            return AuthType.KEY;
        }
        // Any other text, for example 'OTP', is reported through
        // Logger4.throwIllegalArgumentMessage with a message that StringFormat.concat builds from
        // this prefix and the value.
        Logger4.throwIllegalArgumentMessage(StringFormat.concat("Can't convert value to enum, unknown value: ", value));
        // This line is reached only if that call returns. In that case the caller passes a null
        // authType into ConnectionProfile.
        return null;
    }

    /**
     * Same query, order and column mapping as getAllProfiles, but each value is first read into a
     * named local, which makes the positional constructor call easier to check against the column
     * list. Both loadProfiles and fetch reach the table through this method.
     */
    public static final ArrayList queryAllProfiles(ConnectionProfileDao dao, SQLiteConnection database) {
        try {
            // The SQL text must stay identical to getAllProfiles if both are to return profiles in
            // the same order.
            SQLiteStatement statement = database.prepare("SELECT * FROM connection_profiles ORDER BY sortOrder ASC, label ASC");
            try {
                // The lookups here repeat those of the other readers name for name and in the same
                // order, so the indexes and the later locals line up one to one.
                int columnIndex = CursorColumns.requireColumnIndex(statement, "id");
                int columnIndex2 = CursorColumns.requireColumnIndex(statement, "label");
                int columnIndex3 = CursorColumns.requireColumnIndex(statement, "host");
                int columnIndex4 = CursorColumns.requireColumnIndex(statement, "port");
                int columnIndex5 = CursorColumns.requireColumnIndex(statement, "username");
                int columnIndex6 = CursorColumns.requireColumnIndex(statement, "sshPassword");
                int columnIndex7 = CursorColumns.requireColumnIndex(statement, "authType");
                int columnIndex8 = CursorColumns.requireColumnIndex(statement, "keyId");
                int columnIndex9 = CursorColumns.requireColumnIndex(statement, "authMethods");
                int columnIndex10 = CursorColumns.requireColumnIndex(statement, "totpConfirmBeforeSend");
                int columnIndex11 = CursorColumns.requireColumnIndex(statement, "ignoreSavedKeys");
                int columnIndex12 = CursorColumns.requireColumnIndex(statement, "colorTag");
                int columnIndex13 = CursorColumns.requireColumnIndex(statement, "lastConnected");
                int columnIndex14 = CursorColumns.requireColumnIndex(statement, "sortOrder");
                int columnIndex15 = CursorColumns.requireColumnIndex(statement, "connectionType");
                int columnIndex16 = CursorColumns.requireColumnIndex(statement, "safTreeUri");
                int columnIndex17 = CursorColumns.requireColumnIndex(statement, "destinationHash");
                int columnIndex18 = CursorColumns.requireColumnIndex(statement, "reticulumHost");
                int columnIndex19 = CursorColumns.requireColumnIndex(statement, "reticulumPort");
                int columnIndex20 = CursorColumns.requireColumnIndex(statement, "jumpProfileId");
                int columnIndex21 = CursorColumns.requireColumnIndex(statement, "sshOptions");
                int columnIndex22 = CursorColumns.requireColumnIndex(statement, "vncPort");
                int columnIndex23 = CursorColumns.requireColumnIndex(statement, "vncUsername");
                int columnIndex24 = CursorColumns.requireColumnIndex(statement, "vncPassword");
                int columnIndex25 = CursorColumns.requireColumnIndex(statement, "vncSshForward");
                int columnIndex26 = CursorColumns.requireColumnIndex(statement, "vncSshProfileId");
                int columnIndex27 = CursorColumns.requireColumnIndex(statement, "vncColorDepth");
                int columnIndex28 = CursorColumns.requireColumnIndex(statement, "sessionManager");
                int columnIndex29 = CursorColumns.requireColumnIndex(statement, "useMosh");
                int columnIndex30 = CursorColumns.requireColumnIndex(statement, "useEternalTerminal");
                int columnIndex31 = CursorColumns.requireColumnIndex(statement, "etPort");
                int columnIndex32 = CursorColumns.requireColumnIndex(statement, "rdpPort");
                int columnIndex33 = CursorColumns.requireColumnIndex(statement, "rdpUsername");
                int columnIndex34 = CursorColumns.requireColumnIndex(statement, "rdpDomain");
                int columnIndex35 = CursorColumns.requireColumnIndex(statement, "rdpPassword");
                int columnIndex36 = CursorColumns.requireColumnIndex(statement, "rdpSshForward");
                int columnIndex37 = CursorColumns.requireColumnIndex(statement, "rdpSshProfileId");
                int columnIndex38 = CursorColumns.requireColumnIndex(statement, "rdpUseNla");
                int columnIndex39 = CursorColumns.requireColumnIndex(statement, "rdpColorDepth");
                int columnIndex40 = CursorColumns.requireColumnIndex(statement, "rdpClipboard");
                int columnIndex41 = CursorColumns.requireColumnIndex(statement, "rdpAudioMode");
                int columnIndex42 = CursorColumns.requireColumnIndex(statement, "rdpSharedFolderUri");
                int columnIndex43 = CursorColumns.requireColumnIndex(statement, "rdpLocation");
                int columnIndex44 = CursorColumns.requireColumnIndex(statement, "rdpCamera");
                int columnIndex45 = CursorColumns.requireColumnIndex(statement, "rdpMicrophone");
                int columnIndex46 = CursorColumns.requireColumnIndex(statement, "spicePort");
                int columnIndex47 = CursorColumns.requireColumnIndex(statement, "spicePassword");
                int columnIndex48 = CursorColumns.requireColumnIndex(statement, "spiceSshForward");
                int columnIndex49 = CursorColumns.requireColumnIndex(statement, "spiceSshProfileId");
                int columnIndex50 = CursorColumns.requireColumnIndex(statement, "keyboardLayout");
                int columnIndex51 = CursorColumns.requireColumnIndex(statement, "glkvmPort");
                int columnIndex52 = CursorColumns.requireColumnIndex(statement, "glkvmPassword");
                int columnIndex53 = CursorColumns.requireColumnIndex(statement, "glkvmTargetLayout");
                int columnIndex54 = CursorColumns.requireColumnIndex(statement, "glkvmSshForward");
                int columnIndex55 = CursorColumns.requireColumnIndex(statement, "glkvmSshProfileId");
                int columnIndex56 = CursorColumns.requireColumnIndex(statement, "smbPort");
                int columnIndex57 = CursorColumns.requireColumnIndex(statement, "smbShare");
                int columnIndex58 = CursorColumns.requireColumnIndex(statement, "smbDomain");
                int columnIndex59 = CursorColumns.requireColumnIndex(statement, "smbPassword");
                int columnIndex60 = CursorColumns.requireColumnIndex(statement, "smbSshForward");
                int columnIndex61 = CursorColumns.requireColumnIndex(statement, "smbSshProfileId");
                int columnIndex62 = CursorColumns.requireColumnIndex(statement, "proxyType");
                int columnIndex63 = CursorColumns.requireColumnIndex(statement, "proxyHost");
                int columnIndex64 = CursorColumns.requireColumnIndex(statement, "proxyPort");
                int columnIndex65 = CursorColumns.requireColumnIndex(statement, "proxyUser");
                int columnIndex66 = CursorColumns.requireColumnIndex(statement, "proxyPassword");
                int columnIndex67 = CursorColumns.requireColumnIndex(statement, "groupId");
                int columnIndex68 = CursorColumns.requireColumnIndex(statement, "identityId");
                int columnIndex69 = CursorColumns.requireColumnIndex(statement, "lastSessionName");
                int columnIndex70 = CursorColumns.requireColumnIndex(statement, "disableAltScreen");
                int columnIndex71 = CursorColumns.requireColumnIndex(statement, "rcloneRemoteName");
                int columnIndex72 = CursorColumns.requireColumnIndex(statement, "rcloneProvider");
                int columnIndex73 = CursorColumns.requireColumnIndex(statement, "emailProvider");
                int columnIndex74 = CursorColumns.requireColumnIndex(statement, "emailServer");
                int columnIndex75 = CursorColumns.requireColumnIndex(statement, "emailSmtpServer");
                int columnIndex76 = CursorColumns.requireColumnIndex(statement, "emailPort");
                int columnIndex77 = CursorColumns.requireColumnIndex(statement, "emailSmtpPort");
                int columnIndex78 = CursorColumns.requireColumnIndex(statement, "emailTls");
                int columnIndex79 = CursorColumns.requireColumnIndex(statement, "emailUsername");
                int columnIndex80 = CursorColumns.requireColumnIndex(statement, "emailPassword");
                int columnIndex81 = CursorColumns.requireColumnIndex(statement, "emailMailboxPassword");
                int columnIndex82 = CursorColumns.requireColumnIndex(statement, "emailAuthMethods");
                int columnIndex83 = CursorColumns.requireColumnIndex(statement, "openaiPathPrefix");
                int columnIndex84 = CursorColumns.requireColumnIndex(statement, "openaiApiKey");
                int columnIndex85 = CursorColumns.requireColumnIndex(statement, "aiProtocol");
                int columnIndex86 = CursorColumns.requireColumnIndex(statement, "aiRouteType");
                int columnIndex87 = CursorColumns.requireColumnIndex(statement, "aiRouteProfileId");
                int columnIndex88 = CursorColumns.requireColumnIndex(statement, "useAndroidShell");
                int columnIndex89 = CursorColumns.requireColumnIndex(statement, "localShellMode");
                int columnIndex90 = CursorColumns.requireColumnIndex(statement, "localShellRoot");
                int columnIndex91 = CursorColumns.requireColumnIndex(statement, "localWorkingDir");
                int columnIndex92 = CursorColumns.requireColumnIndex(statement, "localColorPrompt");
                int columnIndex93 = CursorColumns.requireColumnIndex(statement, "localCustomPs1");
                int columnIndex94 = CursorColumns.requireColumnIndex(statement, "localShellCommand");
                int columnIndex95 = CursorColumns.requireColumnIndex(statement, "prootDistroId");
                int columnIndex96 = CursorColumns.requireColumnIndex(statement, "moshServerCommand");
                int columnIndex97 = CursorColumns.requireColumnIndex(statement, "forwardAgent");
                int columnIndex98 = CursorColumns.requireColumnIndex(statement, "addressFamily");
                int columnIndex99 = CursorColumns.requireColumnIndex(statement, "bindAddress");
                int columnIndex100 = CursorColumns.requireColumnIndex(statement, "reticulumNetworkName");
                int columnIndex101 = CursorColumns.requireColumnIndex(statement, "reticulumPassphrase");
                int columnIndex102 = CursorColumns.requireColumnIndex(statement, "postLoginCommand");
                int columnIndex103 = CursorColumns.requireColumnIndex(statement, "sessionCommandOverride");
                int columnIndex104 = CursorColumns.requireColumnIndex(statement, "postLoginBeforeSessionManager");
                int columnIndex105 = CursorColumns.requireColumnIndex(statement, "remoteCommand");
                int columnIndex106 = CursorColumns.requireColumnIndex(statement, "requestPty");
                int columnIndex107 = CursorColumns.requireColumnIndex(statement, "usbForwardVidPid");
                int columnIndex108 = CursorColumns.requireColumnIndex(statement, "fileTransport");
                int columnIndex109 = CursorColumns.requireColumnIndex(statement, "tunnelConfigId");
                int columnIndex110 = CursorColumns.requireColumnIndex(statement, "terminalColorScheme");
                int columnIndex111 = CursorColumns.requireColumnIndex(statement, "terminalBackgroundOpacity");
                int columnIndex112 = CursorColumns.requireColumnIndex(statement, "autoReconnect");
                int columnIndex113 = CursorColumns.requireColumnIndex(statement, "reconnectMaxAttempts");
                int columnIndex114 = CursorColumns.requireColumnIndex(statement, "reconnectOnNetworkChange");
                int columnIndex115 = CursorColumns.requireColumnIndex(statement, "tunnelOnly");
                int columnIndex116 = CursorColumns.requireColumnIndex(statement, "mcpEnabled");
                int columnIndex117 = CursorColumns.requireColumnIndex(statement, "portKnockSequence");
                int columnIndex118 = CursorColumns.requireColumnIndex(statement, "portKnockDelayMs");
                int columnIndex119 = CursorColumns.requireColumnIndex(statement, "spaKey");
                int columnIndex120 = CursorColumns.requireColumnIndex(statement, "spaKeyBase64");
                int columnIndex121 = CursorColumns.requireColumnIndex(statement, "spaHmacKey");
                int columnIndex122 = CursorColumns.requireColumnIndex(statement, "spaHmacKeyBase64");
                int columnIndex123 = CursorColumns.requireColumnIndex(statement, "spaAccessSpec");
                int columnIndex124 = CursorColumns.requireColumnIndex(statement, "spaAllowMode");
                int columnIndex125 = CursorColumns.requireColumnIndex(statement, "spaExplicitIp");
                int columnIndex126 = CursorColumns.requireColumnIndex(statement, "spaPort");
                // Like the other readers, this lookup list ends with usbDriveSerial, which is the
                // last constructor argument.
                int columnIndex127 = CursorColumns.requireColumnIndex(statement, "usbDriveSerial");
                // A new list per call; nothing in the DAO keeps it after return.
                ArrayList list = new ArrayList<>();
                // One pass per row. Each pass builds a complete profile before the next step()
                // moves the statement on, because column reads apply only to the current row.
                while (statement.step()) {
                    // id, label, host and username have no isNull guard of their own, so whatever
                    // getText gives for the cell goes straight into the profile.
                    String id = statement.getText(columnIndex);
                    String label = statement.getText(columnIndex2);
                    String host = statement.getText(columnIndex3);
                    // The stored value is narrowed to int, so 2222 stays 2222, but because only
                    // the low 32 bits are kept, a stored 4294967318 would come out as 22.
                    int port = (int) statement.getLong(columnIndex4);
                    String username = statement.getText(columnIndex5);
                    String sshPassword = statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6);
                    // Parsed per row, so a bad authType value in any row reaches parseAuthType's
                    // error path. If that path throws, the profiles already added to the list are
                    // not returned.
                    AuthType authType = parseAuthType(statement.getText(columnIndex7));
                    String keyId = statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8);
                    String authMethods = statement.getText(columnIndex9);
                    // Flags are stored as integers and narrowed to int before the comparison, so
                    // any value whose low 32 bits are nonzero is true: 1 and 2 give true, and 0
                    // gives false.
                    boolean totpConfirmBeforeSend = ((int) statement.getLong(columnIndex10)) != 0;
                    boolean ignoreSavedKeys = ((int) statement.getLong(columnIndex11)) != 0;
                    int colorTag = (int) statement.getLong(columnIndex12);
                    // Long.valueOf boxes the value only when the cell is not NULL, so the profile
                    // can tell a missing time apart from 0.
                    Long lastConnected = statement.isNull(columnIndex13) ? null : Long.valueOf(statement.getLong(columnIndex13));
                    // The ORDER BY sorts by the stored value, while this copy is narrowed to int.
                    int sortOrder = (int) statement.getLong(columnIndex14);
                    String connectionType = statement.getText(columnIndex15);
                    String safTreeUri = statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16);
                    String destinationHash = statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17);
                    // reticulumHost has no isNull guard, unlike destinationHash just above it.
                    String reticulumHost = statement.getText(columnIndex18);
                    int reticulumPort = (int) statement.getLong(columnIndex19);
                    String jumpProfileId = statement.isNull(columnIndex20) ? null : statement.getText(columnIndex20);
                    String sshOptions = statement.isNull(columnIndex21) ? null : statement.getText(columnIndex21);
                    // The isNull check runs before getLong, so a NULL vncPort becomes null rather
                    // than the number getLong would report for that cell.
                    Integer vncPort = statement.isNull(columnIndex22) ? null : Integer.valueOf((int) statement.getLong(columnIndex22));
                    String vncUsername = statement.isNull(columnIndex23) ? null : statement.getText(columnIndex23);
                    String vncPassword = statement.isNull(columnIndex24) ? null : statement.getText(columnIndex24);
                    boolean vncSshForward = ((int) statement.getLong(columnIndex25)) != 0;
                    String vncSshProfileId = statement.isNull(columnIndex26) ? null : statement.getText(columnIndex26);
                    // This stays text, and rdpColorDepth at its own line stays an int.
                    String vncColorDepth = statement.getText(columnIndex27);
                    String sessionManager = statement.isNull(columnIndex28) ? null : statement.getText(columnIndex28);
                    boolean useMosh = ((int) statement.getLong(columnIndex29)) != 0;
                    boolean useEternalTerminal = ((int) statement.getLong(columnIndex30)) != 0;
                    // etPort is a primitive int even though useEternalTerminal may be false, so
                    // the profile always carries some number for it.
                    int etPort = (int) statement.getLong(columnIndex31);
                    int rdpPort = (int) statement.getLong(columnIndex32);
                    String rdpUsername = statement.isNull(columnIndex33) ? null : statement.getText(columnIndex33);
                    String rdpDomain = statement.isNull(columnIndex34) ? null : statement.getText(columnIndex34);
                    String rdpPassword = statement.isNull(columnIndex35) ? null : statement.getText(columnIndex35);
                    boolean rdpSshForward = ((int) statement.getLong(columnIndex36)) != 0;
                    String rdpSshProfileId = statement.isNull(columnIndex37) ? null : statement.getText(columnIndex37);
                    boolean rdpUseNla = ((int) statement.getLong(columnIndex38)) != 0;
                    // rdpColorDepth is narrowed to int with no null check.
                    int rdpColorDepth = (int) statement.getLong(columnIndex39);
                    boolean rdpClipboard = ((int) statement.getLong(columnIndex40)) != 0;
                    // rdpAudioMode is kept as plain text with no null check and no enum mapping.
                    String rdpAudioMode = statement.getText(columnIndex41);
                    String rdpSharedFolderUri = statement.isNull(columnIndex42) ? null : statement.getText(columnIndex42);
                    boolean rdpLocation = ((int) statement.getLong(columnIndex43)) != 0;
                    boolean rdpCamera = ((int) statement.getLong(columnIndex44)) != 0;
                    boolean rdpMicrophone = ((int) statement.getLong(columnIndex45)) != 0;
                    // spicePort, like vncPort and glkvmPort, is boxed so that an unset port stays
                    // null.
                    Integer spicePort = statement.isNull(columnIndex46) ? null : Integer.valueOf((int) statement.getLong(columnIndex46));
                    String spicePassword = statement.isNull(columnIndex47) ? null : statement.getText(columnIndex47);
                    boolean spiceSshForward = ((int) statement.getLong(columnIndex48)) != 0;
                    String spiceSshProfileId = statement.isNull(columnIndex49) ? null : statement.getText(columnIndex49);
                    String keyboardLayout = statement.isNull(columnIndex50) ? null : statement.getText(columnIndex50);
                    Integer glkvmPort = statement.isNull(columnIndex51) ? null : Integer.valueOf((int) statement.getLong(columnIndex51));
                    String glkvmPassword = statement.isNull(columnIndex52) ? null : statement.getText(columnIndex52);
                    String glkvmTargetLayout = statement.isNull(columnIndex53) ? null : statement.getText(columnIndex53);
                    boolean glkvmSshForward = ((int) statement.getLong(columnIndex54)) != 0;
                    String glkvmSshProfileId = statement.isNull(columnIndex55) ? null : statement.getText(columnIndex55);
                    // smbPort is a primitive int, while smbShare and the other SMB text fields are
                    // nullable.
                    int smbPort = (int) statement.getLong(columnIndex56);
                    String smbShare = statement.isNull(columnIndex57) ? null : statement.getText(columnIndex57);
                    String smbDomain = statement.isNull(columnIndex58) ? null : statement.getText(columnIndex58);
                    String smbPassword = statement.isNull(columnIndex59) ? null : statement.getText(columnIndex59);
                    boolean smbSshForward = ((int) statement.getLong(columnIndex60)) != 0;
                    String smbSshProfileId = statement.isNull(columnIndex61) ? null : statement.getText(columnIndex61);
                    String proxyType = statement.isNull(columnIndex62) ? null : statement.getText(columnIndex62);
                    String proxyHost = statement.isNull(columnIndex63) ? null : statement.getText(columnIndex63);
                    // proxyPort is read as a primitive int, so it holds a number even when
                    // proxyHost is null.
                    int proxyPort = (int) statement.getLong(columnIndex64);
                    String proxyUser = statement.isNull(columnIndex65) ? null : statement.getText(columnIndex65);
                    String proxyPassword = statement.isNull(columnIndex66) ? null : statement.getText(columnIndex66);
                    String groupId = statement.isNull(columnIndex67) ? null : statement.getText(columnIndex67);
                    String identityId = statement.isNull(columnIndex68) ? null : statement.getText(columnIndex68);
                    String lastSessionName = statement.isNull(columnIndex69) ? null : statement.getText(columnIndex69);
                    boolean disableAltScreen = ((int) statement.getLong(columnIndex70)) != 0;
                    String rcloneRemoteName = statement.isNull(columnIndex71) ? null : statement.getText(columnIndex71);
                    String rcloneProvider = statement.isNull(columnIndex72) ? null : statement.getText(columnIndex72);
                    String emailProvider = statement.isNull(columnIndex73) ? null : statement.getText(columnIndex73);
                    String emailServer = statement.isNull(columnIndex74) ? null : statement.getText(columnIndex74);
                    String emailSmtpServer = statement.isNull(columnIndex75) ? null : statement.getText(columnIndex75);
                    // The IMAP-style emailPort and the emailSmtpPort on the next line are separate
                    // primitive ints; neither is derived from the other here.
                    int emailPort = (int) statement.getLong(columnIndex76);
                    int emailSmtpPort = (int) statement.getLong(columnIndex77);
                    boolean emailTls = ((int) statement.getLong(columnIndex78)) != 0;
                    String emailUsername = statement.isNull(columnIndex79) ? null : statement.getText(columnIndex79);
                    String emailPassword = statement.isNull(columnIndex80) ? null : statement.getText(columnIndex80);
                    String emailMailboxPassword = statement.isNull(columnIndex81) ? null : statement.getText(columnIndex81);
                    // emailAuthMethods is text without a null guard, matching authMethods.
                    String emailAuthMethods = statement.getText(columnIndex82);
                    String openaiPathPrefix = statement.isNull(columnIndex83) ? null : statement.getText(columnIndex83);
                    String openaiApiKey = statement.isNull(columnIndex84) ? null : statement.getText(columnIndex84);
                    String aiProtocol = statement.isNull(columnIndex85) ? null : statement.getText(columnIndex85);
                    String aiRouteType = statement.isNull(columnIndex86) ? null : statement.getText(columnIndex86);
                    String aiRouteProfileId = statement.isNull(columnIndex87) ? null : statement.getText(columnIndex87);
                    boolean useAndroidShell = ((int) statement.getLong(columnIndex88)) != 0;
                    String localShellMode = statement.isNull(columnIndex89) ? null : statement.getText(columnIndex89);
                    boolean localShellRoot = ((int) statement.getLong(columnIndex90)) != 0;
                    String localWorkingDir = statement.isNull(columnIndex91) ? null : statement.getText(columnIndex91);
                    boolean localColorPrompt = ((int) statement.getLong(columnIndex92)) != 0;
                    String localCustomPs1 = statement.isNull(columnIndex93) ? null : statement.getText(columnIndex93);
                    String localShellCommand = statement.isNull(columnIndex94) ? null : statement.getText(columnIndex94);
                    String prootDistroId = statement.isNull(columnIndex95) ? null : statement.getText(columnIndex95);
                    String moshServerCommand = statement.isNull(columnIndex96) ? null : statement.getText(columnIndex96);
                    boolean forwardAgent = ((int) statement.getLong(columnIndex97)) != 0;
                    // addressFamily is text without a null guard.
                    String addressFamily = statement.getText(columnIndex98);
                    String bindAddress = statement.isNull(columnIndex99) ? null : statement.getText(columnIndex99);
                    String reticulumNetworkName = statement.isNull(columnIndex100) ? null : statement.getText(columnIndex100);
                    String reticulumPassphrase = statement.isNull(columnIndex101) ? null : statement.getText(columnIndex101);
                    String postLoginCommand = statement.isNull(columnIndex102) ? null : statement.getText(columnIndex102);
                    String sessionCommandOverride = statement.isNull(columnIndex103) ? null : statement.getText(columnIndex103);
                    boolean postLoginBeforeSessionManager = ((int) statement.getLong(columnIndex104)) != 0;
                    String remoteCommand = statement.isNull(columnIndex105) ? null : statement.getText(columnIndex105);
                    boolean requestPty = ((int) statement.getLong(columnIndex106)) != 0;
                    String usbForwardVidPid = statement.isNull(columnIndex107) ? null : statement.getText(columnIndex107);
                    // fileTransport is text without a null guard.
                    String fileTransport = statement.getText(columnIndex108);
                    String tunnelConfigId = statement.isNull(columnIndex109) ? null : statement.getText(columnIndex109);
                    String terminalColorScheme = statement.isNull(columnIndex110) ? null : statement.getText(columnIndex110);
                    // getDouble followed by a float cast loses precision beyond float's range of
                    // about seven significant digits, so a stored 0.123456789 comes back as
                    // roughly 0.12345679.
                    Float terminalBackgroundOpacity = statement.isNull(columnIndex111) ? null : Float.valueOf((float) statement.getDouble(columnIndex111));
                    boolean autoReconnect = ((int) statement.getLong(columnIndex112)) != 0;
                    // reconnectMaxAttempts is a primitive int; no range check is made here.
                    int reconnectMaxAttempts = (int) statement.getLong(columnIndex113);
                    boolean reconnectOnNetworkChange = ((int) statement.getLong(columnIndex114)) != 0;
                    boolean tunnelOnly = ((int) statement.getLong(columnIndex115)) != 0;
                    boolean mcpEnabled = ((int) statement.getLong(columnIndex116)) != 0;
                    String portKnockSequence = statement.isNull(columnIndex117) ? null : statement.getText(columnIndex117);
                    // portKnockDelayMs is narrowed to int with no range check.
                    int portKnockDelayMs = (int) statement.getLong(columnIndex118);
                    String spaKey = statement.isNull(columnIndex119) ? null : statement.getText(columnIndex119);
                    // spaKeyBase64 sits right after spaKey so the flag and the key it qualifies
                    // stay adjacent in the constructor call.
                    boolean spaKeyBase64 = ((int) statement.getLong(columnIndex120)) != 0;
                    String spaHmacKey = statement.isNull(columnIndex121) ? null : statement.getText(columnIndex121);
                    boolean spaHmacKeyBase64 = ((int) statement.getLong(columnIndex122)) != 0;
                    String spaAccessSpec = statement.isNull(columnIndex123) ? null : statement.getText(columnIndex123);
                    // spaAllowMode is text without a null guard.
                    String spaAllowMode = statement.getText(columnIndex124);
                    String spaExplicitIp = statement.isNull(columnIndex125) ? null : statement.getText(columnIndex125);
                    // The last two values, spaPort and usbDriveSerial, are read inline inside the
                    // call rather than into locals, but they still go to the final two parameters.
                    // Each local's position in this call must match its lookup position above.
                    list.add(new ConnectionProfile(id, label, host, port, username, sshPassword, authType, keyId, authMethods, totpConfirmBeforeSend, ignoreSavedKeys, colorTag, lastConnected, sortOrder, connectionType, safTreeUri, destinationHash, reticulumHost, reticulumPort, jumpProfileId, sshOptions, vncPort, vncUsername, vncPassword, vncSshForward, vncSshProfileId, vncColorDepth, sessionManager, useMosh, useEternalTerminal, etPort, rdpPort, rdpUsername, rdpDomain, rdpPassword, rdpSshForward, rdpSshProfileId, rdpUseNla, rdpColorDepth, rdpClipboard, rdpAudioMode, rdpSharedFolderUri, rdpLocation, rdpCamera, rdpMicrophone, spicePort, spicePassword, spiceSshForward, spiceSshProfileId, keyboardLayout, glkvmPort, glkvmPassword, glkvmTargetLayout, glkvmSshForward, glkvmSshProfileId, smbPort, smbShare, smbDomain, smbPassword, smbSshForward, smbSshProfileId, proxyType, proxyHost, proxyPort, proxyUser, proxyPassword, groupId, identityId, lastSessionName, disableAltScreen, rcloneRemoteName, rcloneProvider, emailProvider, emailServer, emailSmtpServer, emailPort, emailSmtpPort, emailTls, emailUsername, emailPassword, emailMailboxPassword, emailAuthMethods, openaiPathPrefix, openaiApiKey, aiProtocol, aiRouteType, aiRouteProfileId, useAndroidShell, localShellMode, localShellRoot, localWorkingDir, localColorPrompt, localCustomPs1, localShellCommand, prootDistroId, moshServerCommand, forwardAgent, addressFamily, bindAddress, reticulumNetworkName, reticulumPassphrase, postLoginCommand, sessionCommandOverride, postLoginBeforeSessionManager, remoteCommand, requestPty, usbForwardVidPid, fileTransport, tunnelConfigId, terminalColorScheme, terminalBackgroundOpacity, autoReconnect, reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly, mcpEnabled, portKnockSequence, portKnockDelayMs, spaKey, spaKeyBase64, spaHmacKey, spaHmacKeyBase64, spaAccessSpec, spaAllowMode, spaExplicitIp, (int) statement.getLong(columnIndex126), statement.isNull(columnIndex127) ? null : statement.getText(columnIndex127)));
                }
                // The full list is returned only once every row has mapped.
                return list;
            } finally {
                // This closes the statement on both paths, so an exception while mapping a row
                // does not leave it prepared on the connection.
                statement.close();
            }
        } catch (Throwable error) {
            // The original throwable, unchanged, goes to the transaction code that called the
            // lambda.
            throw rethrow(error);
        }
    }

    /**
     * The database is assigned first and only then is the upsert adapter built. Both adapter
     * pieces receive this, so anything they read from the DAO while being constructed sees the
     * database already set.
     */
    public ConnectionProfileDao(RoomDatabase database) {
        this.database = database;
        // Following Room's EntityUpsertAdapter constructor, the first argument is the insert
        // adapter and the second is the update adapter used when an insert conflicts.
        this.profilesFlow = new EntityUpsertAdapter(new TaggedCallback(this, (byte) 4), new MultiTableUpdateAdapter(this));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java infers T as RuntimeException at call sites such as throw rethrow(error), so the
        // compiler asks for no throws clause. At run time the erased cast does nothing and the
        // original throwable is thrown as is; the method never returns normally.
        throw (T) thrown;
    }

    /** Every saved profile, as loadProfiles reads them, for a caller that is any continuation. */
    public final Object fetch(Continuation continuation) {
        // Identical to loadProfiles apart from the declared type of the continuation parameter.
        // Both pass true, false and read through queryAllProfiles, so a change to one should be
        // mirrored in the other.
        return Collector.runInTransaction(continuation, (Function1<SQLiteConnection, Object>) connection -> queryAllProfiles(this, connection), database, true, false);
    }
}
