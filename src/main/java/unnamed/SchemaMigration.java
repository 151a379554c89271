package unnamed;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

public final class SchemaMigration extends Migration {
    /**
     * Chooses the branch of migrate. The start and end versions go only to the Migration
     * superclass and are never read here, so the caller must pair each id with the right versions.
     */
    public final byte migrationId;

    public SchemaMigration(int startVersion, int endVersion, byte migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.migrationId) {
            case 0:
                // IF NOT EXISTS makes the table creation a no-op when totp_secrets is already
                // there; algorithm, digits and periodSeconds get defaults so inserts may omit
                // them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `totp_secrets` (\n    `id` TEXT NOT NULL,\n    `label` TEXT NOT NULL,\n    `secret` TEXT NOT NULL,\n    `issuer` TEXT,\n    `accountName` TEXT,\n    `algorithm` TEXT NOT NULL DEFAULT 'SHA1',\n    `digits` INTEGER NOT NULL DEFAULT 6,\n    `periodSeconds` INTEGER NOT NULL DEFAULT 30,\n    `createdAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                MigrationUtils.addColumn(db, "connection_profiles", "totpConfirmBeforeSend", "INTEGER NOT NULL DEFAULT 0");
                return;
            case 1:
                // Eight spa columns are added in sequence; the key and address columns default to
                // NULL, while the Base64 flags, allow mode and port get non-null defaults to
                // satisfy their NOT NULL types.
                MigrationUtils.addColumn(db, "connection_profiles", "spaKey", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "spaKeyBase64", "INTEGER NOT NULL DEFAULT 0");
                MigrationUtils.addColumn(db, "connection_profiles", "spaHmacKey", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "spaHmacKeyBase64", "INTEGER NOT NULL DEFAULT 0");
                MigrationUtils.addColumn(db, "connection_profiles", "spaAccessSpec", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "spaAllowMode", "TEXT NOT NULL DEFAULT 'SOURCE'");
                MigrationUtils.addColumn(db, "connection_profiles", "spaExplicitIp", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "spaPort", "INTEGER NOT NULL DEFAULT 62201");
                return;
            case 2:
                MigrationUtils.addColumn(db, "connection_profiles", "ignoreSavedKeys", "INTEGER NOT NULL DEFAULT 0");
                return;
            case 3:
                MigrationUtils.addColumn(db, "connection_profiles", "proxyUser", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "proxyPassword", "TEXT");
                return;
            case 4:
                // Raw ALTER TABLE instead of MigrationUtils.addColumn, so the statement runs
                // unconditionally; SQLite rejects it if jumpProfileId already exists, and execSQL
                // throws.
                db.execSQL("ALTER TABLE connection_profiles ADD COLUMN jumpProfileId TEXT");
                return;
            case 5:
                MigrationUtils.addColumn(db, "connection_profiles", "emailProvider", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "emailServer", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "emailPort", "INTEGER NOT NULL DEFAULT 993");
                MigrationUtils.addColumn(db, "connection_profiles", "emailSmtpPort", "INTEGER NOT NULL DEFAULT 465");
                MigrationUtils.addColumn(db, "connection_profiles", "emailTls", "INTEGER NOT NULL DEFAULT 1");
                MigrationUtils.addColumn(db, "connection_profiles", "emailUsername", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "emailPassword", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "emailMailboxPassword", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "emailAuthMethods", "TEXT NOT NULL DEFAULT ''");
                return;
            case 6:
                MigrationUtils.addColumn(db, "connection_profiles", "prootDistroId", "TEXT");
                return;
            case 7:
                MigrationUtils.addColumn(db, "connection_profiles", "emailSmtpServer", "TEXT");
                return;
            case 8:
                // Creates four mail tables in this case. mail_rules keys rows by a text id and
                // supplies defaults for enabled, orderIndex, folderId ('INBOX'), stopOnMatch and
                // notifyOnFire.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mail_rules` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `enabled` INTEGER NOT NULL DEFAULT 1,\n    `orderIndex` INTEGER NOT NULL DEFAULT 0,\n    `accountProfileId` TEXT,\n    `folderId` TEXT NOT NULL DEFAULT 'INBOX',\n    `criteriaJson` TEXT NOT NULL,\n    `actionsJson` TEXT NOT NULL,\n    `stopOnMatch` INTEGER NOT NULL DEFAULT 0,\n    `notifyOnFire` INTEGER NOT NULL DEFAULT 0,\n    `createdAt` INTEGER NOT NULL,\n    `lastFiredAt` INTEGER,\n    PRIMARY KEY(`id`)\n)");
                // The composite primary key allows one watermark row per profileId and folderId
                // pair; uidNext is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mail_watermarks` (\n    `profileId` TEXT NOT NULL,\n    `folderId` TEXT NOT NULL,\n    `uidValidity` INTEGER NOT NULL,\n    `lastSeenUid` INTEGER NOT NULL,\n    `uidNext` INTEGER,\n    `lastPolledAt` INTEGER NOT NULL,\n    PRIMARY KEY(`profileId`, `folderId`)\n)");
                // AUTOINCREMENT makes SQLite assign each new id above any id used before, even
                // after deletions; ruleId is nullable here, unlike in mail_rule_pending_actions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mail_rule_firings` (\n    `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `ruleId` TEXT,\n    `profileId` TEXT NOT NULL,\n    `folderId` TEXT NOT NULL,\n    `uid` INTEGER NOT NULL,\n    `messageSubject` TEXT,\n    `firedAt` INTEGER NOT NULL,\n    `kind` TEXT NOT NULL DEFAULT 'FIRED',\n    `actionsCompletedMask` INTEGER NOT NULL DEFAULT 0,\n    `outcomeSummary` TEXT\n)");
                // Indexes come only after mail_rule_firings exists, since CREATE INDEX on a
                // missing table fails; this one covers lookups by profile, folder and uid
                // together.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_profileId_folderId_uid` ON `mail_rule_firings` (`profileId`, `folderId`, `uid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_ruleId` ON `mail_rule_firings` (`ruleId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `mail_rule_pending_actions` (\n    `id` TEXT NOT NULL,\n    `ruleId` TEXT NOT NULL,\n    `profileId` TEXT NOT NULL,\n    `folderId` TEXT NOT NULL,\n    `uid` INTEGER NOT NULL,\n    `messageId` TEXT NOT NULL,\n    `messageSubject` TEXT,\n    `actionJson` TEXT NOT NULL,\n    `queuedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                return;
            case 9:
                MigrationUtils.addColumn(db, "connection_profiles", "mcpEnabled", "INTEGER NOT NULL DEFAULT 1");
                return;
            case 10:
                // Only argConstraintsJson may be NULL; enabled defaults to 1, while
                // maxCallsPerMinute, expiresAt and createdAt must be supplied on every insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `standing_policies` (\n    `id` TEXT NOT NULL,\n    `clientHint` TEXT NOT NULL,\n    `description` TEXT NOT NULL,\n    `toolNamesJson` TEXT NOT NULL,\n    `argConstraintsJson` TEXT,\n    `maxCallsPerMinute` INTEGER NOT NULL,\n    `expiresAt` INTEGER NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    `enabled` INTEGER NOT NULL DEFAULT 1,\n    PRIMARY KEY(`id`)\n)");
                return;
            case 11:
                MigrationUtils.addColumn(db, "ssh_keys", "enabledForAuth", "INTEGER NOT NULL DEFAULT 1");
                return;
            case 12:
                MigrationUtils.addColumn(db, "connection_profiles", "usbForwardVidPid", "TEXT DEFAULT NULL");
                return;
            case 13:
                db.execSQL("CREATE TABLE IF NOT EXISTS `age_identities` (\n    `id` TEXT NOT NULL,\n    `label` TEXT NOT NULL,\n    `recipient` TEXT NOT NULL,\n    `secret` TEXT NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                return;
            case 14:
                MigrationUtils.addColumn(db, "ssh_keys", "passphraseEncrypted", "TEXT DEFAULT NULL");
                return;
            case 15:
                // Another raw ALTER TABLE; it fails with a duplicate-column error if sshOptions is
                // already present.
                db.execSQL("ALTER TABLE connection_profiles ADD COLUMN sshOptions TEXT");
                return;
            case 16:
                MigrationUtils.addColumn(db, "connection_profiles", "terminalBackgroundOpacity", "REAL");
                return;
            case 17:
                MigrationUtils.addColumn(db, "connection_profiles", "spicePort", "INTEGER");
                MigrationUtils.addColumn(db, "connection_profiles", "spicePassword", "TEXT");
                MigrationUtils.addColumn(db, "connection_profiles", "spiceSshForward", "INTEGER NOT NULL DEFAULT 0");
                MigrationUtils.addColumn(db, "connection_profiles", "spiceSshProfileId", "TEXT");
                return;
            case 18:
                MigrationUtils.addColumn(db, "connection_profiles", "usbDriveSerial", "TEXT");
                return;
            case 19:
                // Rows get an autoincrement integer id, and this statement puts no unique
                // constraint on hostname, port and sha256, so inserting the same triple twice
                // keeps two rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `known_tls_certs` (\n    `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `hostname` TEXT NOT NULL,\n    `port` INTEGER NOT NULL,\n    `sha256` TEXT NOT NULL,\n    `firstSeen` INTEGER NOT NULL\n)");
                return;
            case 20:
                db.execSQL("CREATE TABLE IF NOT EXISTS `ssh_identities` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `username` TEXT NOT NULL,\n    `password` TEXT,\n    `keyId` TEXT,\n    `createdAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                // Both connection_profiles and connection_groups gain identityId only after
                // ssh_identities exists; the definition is plain TEXT with no REFERENCES clause.
                MigrationUtils.addColumn(db, "connection_profiles", "identityId", "TEXT");
                MigrationUtils.addColumn(db, "connection_groups", "identityId", "TEXT");
                return;
            case 21:
                MigrationUtils.addColumn(db, "workspace_item", "sessionName", "TEXT");
                return;
            case 22:
                // nothing to migrate
                break;
            case 23:
                // drop each of these columns only if the table still has it
                for (String column : (List<String>) CollectionsKt.listOf(new String[]{"moshReconnectToExisting", "savedMoshKey",
                        "savedMoshPort", "savedMoshServerIp"})) {
                    // The table info is queried afresh for every column name, opening a new cursor
                    // each time, so each check reads the schema as it stands after any drop
                    // earlier in this loop.
                    Cursor cursor = db.query("PRAGMA table_info(connection_profiles)");
                    boolean exists = false;
                    try {
                        int nameIndex = cursor.getColumnIndex("name");
                        // Kotlin's generateSequence keeps calling the CursorValueSupplier until it
                        // yields null, so the loop walks the values it produces for this cursor
                        // and name index.
                        Iterator iterator = SequencesKt.generateSequence(new CursorValueSupplier(cursor, nameIndex, (byte) 0)).iterator();
                        while (iterator.hasNext()) {
                            // Objects.equals is an exact, case-sensitive match; the first hit sets
                            // exists and stops the scan.
                            if (Objects.equals((String) iterator.next(), column)) {
                                exists = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure, closeFinally closes the cursor while keeping e as the
                        // primary exception, and e is rethrown so the migration fails.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    // On the normal path the cursor is closed before any ALTER TABLE runs on the
                    // same table.
                    cursor.close();
                    if (exists) {
                        // The column name is concatenated into the SQL; it only ever comes from
                        // the fixed list above.
                        db.execSQL("ALTER TABLE connection_profiles DROP COLUMN " + column);
                    }
                }
                // This break, like the one in case 22, ends migrate just as return does, since no
                // statement follows the switch.
                break;
            case 24:
                MigrationUtils.addColumn(db, "connection_profiles", "safTreeUri", "TEXT DEFAULT NULL");
                return;
            case 25:
                MigrationUtils.addColumn(db, "connection_profiles", "remoteCommand", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "requestPty", "INTEGER NOT NULL DEFAULT 1");
                return;
            case 26:
                // Three raw ALTER TABLE statements run in order; if one fails, the earlier ones
                // stay applied unless the caller wraps migrate in a transaction.
                db.execSQL("ALTER TABLE connection_profiles ADD COLUMN vncPort INTEGER");
                db.execSQL("ALTER TABLE connection_profiles ADD COLUMN vncPassword TEXT");
                // SQLite needs a non-null default to add a NOT NULL column, so existing profiles
                // get vncSshForward = 1.
                db.execSQL("ALTER TABLE connection_profiles ADD COLUMN vncSshForward INTEGER NOT NULL DEFAULT 1");
                return;
            case 27:
                MigrationUtils.addColumn(db, "connection_profiles", "bindAddress", "TEXT DEFAULT NULL");
                return;
            case 28:
                MigrationUtils.addColumn(db, "connection_profiles", "openaiPathPrefix", "TEXT DEFAULT NULL");
                MigrationUtils.addColumn(db, "connection_profiles", "openaiApiKey", "TEXT DEFAULT NULL");
                // chat_conversations and chat_messages are both keyed by text ids; their link
                // through conversationId has no foreign key constraint, only the index below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversations` (\n    `id` TEXT NOT NULL,\n    `profileId` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    `savedAt` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (\n    `id` TEXT NOT NULL,\n    `conversationId` TEXT NOT NULL,\n    `role` TEXT NOT NULL,\n    `content` TEXT NOT NULL,\n    `model` TEXT DEFAULT NULL,\n    `createdAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                // Created after chat_messages so the table exists; it serves lookups of messages
                // by conversationId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_conversationId` ON `chat_messages` (`conversationId`)");
                return;
            // Ids 0 through 28 each have a case, so this branch takes every other byte value,
            // including 29 and negative ids, and adds aiProtocol.
            default:
                MigrationUtils.addColumn(db, "connection_profiles", "aiProtocol", "TEXT DEFAULT NULL");
                return;
        }
    }
}
