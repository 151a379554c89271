/*
 * Describes one SQLite database schema to Room: which tables and indices to create on a fresh
 * file, which to drop on a destructive reset, and what each table must look like when it is
 * checked after opening or migrating. The class extends RoomOpenDelegate and keeps the version and
 * the two identity hashes it hands to that base class. createAllTables builds 25 tables plus
 * room_master_table and stores an identity hash there. onOpen turns on foreign-key enforcement for
 * the connection. onValidateSchema builds the expected TableInfo for the same 25 tables and
 * compares each with what it reads from the database. The schema is written twice, as DDL strings
 * and as TableInfo objects, so any column change must be made in both places or validation fails.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;

/**
 * Abstract, so a concrete subclass supplies whatever RoomOpenDelegate still requires. The methods
 * below only issue SQL on the connection they are given and keep no state between calls apart from
 * the three constructor values.
 */
public abstract class HavenSchemaCallback extends RoomOpenDelegate {
    /**
     * Schema version, also passed to the RoomOpenDelegate constructor. Room compares it with the
     * version stored in the database file to decide whether migrations or a fresh create are
     * needed.
     */
    public final int version;
    /**
     * Identity hash passed to the base class. Room's open check compares it with the identity_hash
     * row that createAllTables writes into room_master_table, so the two values must stay equal
     * for an existing database to open.
     */
    public final String identityHash;
    /**
     * Second hash handed to the base class alongside identityHash. It is stored here unchanged and
     * not read anywhere else in this class.
     */
    public final String legacyIdentityHash;

    /**
     * Takes the three values once and passes them straight to RoomOpenDelegate, then keeps its own
     * public final copies so callers can read them without going through the base class.
     */
    public HavenSchemaCallback(int version, String identityHash, String legacyIdentityHash) {
        // The super call has to come first in a Java constructor; the field assignments after it
        // just repeat the same three arguments.
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Builds the whole schema on an empty connection as a plain sequence of execSQL calls, with no
     * transaction opened here. Every statement uses IF NOT EXISTS, so running it against a file
     * that already has some tables leaves those tables untouched even if their shape is outdated;
     * onValidateSchema is what catches such a mismatch.
     */
    public void createAllTables(SQLiteConnection database) {
        // The widest table. Its columns must match the first map built in onValidateSchema in
        // name, declared type, NOT NULL flag and DEFAULT text. Four defaults are written as SQL
        // literals: authMethods and emailAuthMethods default to the empty string, the two local
        // shell flags to 0, and requestPty to 1. INTEGER NOT NULL columns without a default, such
        // as useMosh, must be supplied on every insert. The primary key is the TEXT id, so rows
        // are identified by strings chosen by the caller, not by a rowid counter.
        final String sqlConnection = "CREATE TABLE IF NOT EXISTS `connection_profiles` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `sshPassword` TEXT, `authType` TEXT NOT NULL, `keyId` TEXT, `authMethods` TEXT NOT NULL DEFAULT '', `totpConfirmBeforeSend` INTEGER NOT NULL DEFAULT 0, `ignoreSavedKeys` INTEGER NOT NULL DEFAULT 0, `colorTag` INTEGER NOT NULL, `lastConnected` INTEGER, `sortOrder` INTEGER NOT NULL, `connectionType` TEXT NOT NULL, `safTreeUri` TEXT, `destinationHash` TEXT, `reticulumHost` TEXT NOT NULL, `reticulumPort` INTEGER NOT NULL, `jumpProfileId` TEXT, `sshOptions` TEXT, `vncPort` INTEGER, `vncUsername` TEXT, `vncPassword` TEXT, `vncSshForward` INTEGER NOT NULL, `vncSshProfileId` TEXT, `vncColorDepth` TEXT NOT NULL, `sessionManager` TEXT, `useMosh` INTEGER NOT NULL, `useEternalTerminal` INTEGER NOT NULL, `etPort` INTEGER NOT NULL, `rdpPort` INTEGER NOT NULL, `rdpUsername` TEXT, `rdpDomain` TEXT, `rdpPassword` TEXT, `rdpSshForward` INTEGER NOT NULL, `rdpSshProfileId` TEXT, `rdpUseNla` INTEGER NOT NULL, `rdpColorDepth` INTEGER NOT NULL, `rdpClipboard` INTEGER NOT NULL, `rdpAudioMode` TEXT NOT NULL, `rdpSharedFolderUri` TEXT, `rdpLocation` INTEGER NOT NULL, `rdpCamera` INTEGER NOT NULL, `rdpMicrophone` INTEGER NOT NULL, `spicePort` INTEGER, `spicePassword` TEXT, `spiceSshForward` INTEGER NOT NULL, `spiceSshProfileId` TEXT, `keyboardLayout` TEXT, `glkvmPort` INTEGER, `glkvmPassword` TEXT, `glkvmTargetLayout` TEXT, `glkvmSshForward` INTEGER NOT NULL, `glkvmSshProfileId` TEXT, `smbPort` INTEGER NOT NULL, `smbShare` TEXT, `smbDomain` TEXT, `smbPassword` TEXT, `smbSshForward` INTEGER NOT NULL, `smbSshProfileId` TEXT, `proxyType` TEXT, `proxyHost` TEXT, `proxyPort` INTEGER NOT NULL, `proxyUser` TEXT, `proxyPassword` TEXT, `groupId` TEXT, `identityId` TEXT, `lastSessionName` TEXT, `disableAltScreen` INTEGER NOT NULL, `rcloneRemoteName` TEXT, `rcloneProvider` TEXT, `emailProvider` TEXT, `emailServer` TEXT, `emailSmtpServer` TEXT, `emailPort` INTEGER NOT NULL, `emailSmtpPort` INTEGER NOT NULL, `emailTls` INTEGER NOT NULL, `emailUsername` TEXT, `emailPassword` TEXT, `emailMailboxPassword` TEXT, `emailAuthMethods` TEXT NOT NULL DEFAULT '', `openaiPathPrefix` TEXT, `openaiApiKey` TEXT, `aiProtocol` TEXT, `aiRouteType` TEXT, `aiRouteProfileId` TEXT, `useAndroidShell` INTEGER NOT NULL, `localShellMode` TEXT, `localShellRoot` INTEGER NOT NULL DEFAULT 0, `localWorkingDir` TEXT, `localColorPrompt` INTEGER NOT NULL DEFAULT 0, `localCustomPs1` TEXT, `localShellCommand` TEXT, `prootDistroId` TEXT, `moshServerCommand` TEXT, `forwardAgent` INTEGER NOT NULL, `addressFamily` TEXT NOT NULL, `bindAddress` TEXT, `reticulumNetworkName` TEXT, `reticulumPassphrase` TEXT, `postLoginCommand` TEXT, `sessionCommandOverride` TEXT, `postLoginBeforeSessionManager` INTEGER NOT NULL, `remoteCommand` TEXT, `requestPty` INTEGER NOT NULL DEFAULT 1, `usbForwardVidPid` TEXT, `fileTransport` TEXT NOT NULL, `tunnelConfigId` TEXT, `terminalColorScheme` TEXT, `terminalBackgroundOpacity` REAL, `autoReconnect` INTEGER NOT NULL, `reconnectMaxAttempts` INTEGER NOT NULL, `reconnectOnNetworkChange` INTEGER NOT NULL, `tunnelOnly` INTEGER NOT NULL, `mcpEnabled` INTEGER NOT NULL, `portKnockSequence` TEXT, `portKnockDelayMs` INTEGER NOT NULL, `spaKey` TEXT, `spaKeyBase64` INTEGER NOT NULL, `spaHmacKey` TEXT, `spaHmacKeyBase64` INTEGER NOT NULL, `spaAccessSpec` TEXT, `spaAllowMode` TEXT NOT NULL, `spaExplicitIp` TEXT, `spaPort` INTEGER NOT NULL, `usbDriveSerial` TEXT, PRIMARY KEY(`id`))";
        // SQLite.execSQL runs one statement on the connection without returning rows, which is why
        // each DDL string is executed separately instead of being joined into one script.
        SQLite.execSQL(database, sqlConnection);

        // Groups carry their own colorTag and sortOrder. identityId is nullable and has no foreign
        // key, so SQLite does not check that the id it holds exists anywhere.
        final String sqlGroups = "CREATE TABLE IF NOT EXISTS `connection_groups` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `colorTag` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `collapsed` INTEGER NOT NULL, `identityId` TEXT, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlGroups);

        // INTEGER PRIMARY KEY AUTOINCREMENT makes id the rowid and stops SQLite from reusing ids
        // of deleted rows. Nothing here makes hostname and port unique together, so the table can
        // hold several rows for the same host and port.
        final String sqlKnownHosts = "CREATE TABLE IF NOT EXISTS `known_hosts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostname` TEXT NOT NULL, `port` INTEGER NOT NULL, `keyType` TEXT NOT NULL, `publicKeyBase64` TEXT NOT NULL, `fingerprint` TEXT NOT NULL, `firstSeen` INTEGER NOT NULL)";
        SQLite.execSQL(database, sqlKnownHosts);

        // Same id scheme as known_hosts. A certificate record is hostname, port, a TEXT sha256
        // value and a firstSeen integer, with no uniqueness constraint on host and port.
        final String sqlKnownTls = "CREATE TABLE IF NOT EXISTS `known_tls_certs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostname` TEXT NOT NULL, `port` INTEGER NOT NULL, `sha256` TEXT NOT NULL, `firstSeen` INTEGER NOT NULL)";
        SQLite.execSQL(database, sqlKnownTls);

        // profileId must match an existing connection_profiles id while foreign keys are enforced,
        // and ON DELETE CASCADE removes a profile's log rows when the profile row is deleted. Both
        // actions take effect only on connections where onOpen has turned foreign_keys on.
        final String sqlLogs = "CREATE TABLE IF NOT EXISTS `connection_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `status` TEXT NOT NULL, `details` TEXT, `verboseLog` TEXT, FOREIGN KEY(`profileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";
        SQLite.execSQL(database, sqlLogs);
        // SQLite does not create an index for the child side of a foreign key, so this index keeps
        // the cascade delete and per-profile lookups from scanning the whole log table.
        final String sqlIndexLogsProfileId = "CREATE INDEX IF NOT EXISTS `index_connection_logs_profileId` ON `connection_logs` (`profileId`)";
        SQLite.execSQL(database, sqlIndexLogsProfileId);

        // Key material is stored as BLOB, while the public key and fingerprint are TEXT.
        // certificateBytes, caConfigId and certIssuedAt are nullable, so a key row can exist
        // without a certificate; caConfigId has no foreign key to step_ca_configs.
        final String sqlSshKeys = "CREATE TABLE IF NOT EXISTS `ssh_keys` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `keyType` TEXT NOT NULL, `privateKeyBytes` BLOB NOT NULL, `publicKeyOpenSsh` TEXT NOT NULL, `fingerprintSha256` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isEncrypted` INTEGER NOT NULL, `biometricProtected` INTEGER NOT NULL, `certificateBytes` BLOB, `caConfigId` TEXT, `certIssuedAt` INTEGER, `enabledForAuth` INTEGER NOT NULL, `passphraseEncrypted` TEXT, `hardwareAlias` TEXT, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlSshKeys);

        // Each rule belongs to one profile through profileId and is deleted with it by ON DELETE
        // CASCADE. bindAddress is NOT NULL here, unlike the nullable bindAddress column on
        // connection_profiles.
        final String sqlPortForward = "CREATE TABLE IF NOT EXISTS `port_forward_rules` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `type` TEXT NOT NULL, `bindAddress` TEXT NOT NULL, `bindPort` INTEGER NOT NULL, `targetHost` TEXT NOT NULL, `targetPort` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";
        SQLite.execSQL(database, sqlPortForward);
        // Index on the foreign-key column, for the same reason as the connection_logs index.
        final String sqlIndexPortForward = "CREATE INDEX IF NOT EXISTS `index_port_forward_rules_profileId` ON `port_forward_rules` (`profileId`)";
        SQLite.execSQL(database, sqlIndexPortForward);

        // Audit rows use an autoincrement id. method, durationMs and outcome are required;
        // clientHint, toolName, argsJson, resultSummary and errorMessage may be NULL.
        final String sqlAudit = "CREATE TABLE IF NOT EXISTS `agent_audit_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `clientHint` TEXT, `method` TEXT NOT NULL, `toolName` TEXT, `argsJson` TEXT, `resultSummary` TEXT, `durationMs` INTEGER NOT NULL, `outcome` TEXT NOT NULL, `errorMessage` TEXT)";
        SQLite.execSQL(database, sqlAudit);
        // Index on timestamp only, which supports range or ordered reads by time; queries that
        // filter on other columns do not use it.
        final String sqlIndexAudit = "CREATE INDEX IF NOT EXISTS `index_agent_audit_events_timestamp` ON `agent_audit_events` (`timestamp`)";
        SQLite.execSQL(database, sqlIndexAudit);

        // configText is declared BLOB, so its bytes are stored as given. ownerProfileId is
        // nullable and has no foreign key, so deleting a profile does not touch tunnel rows.
        final String sqlTunnels = "CREATE TABLE IF NOT EXISTS `tunnel_configs` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, `configText` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, `ownerProfileId` TEXT, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlTunnels);

        // One row per queued item. The row records source and destination backend type, profile id
        // and path, a cut-or-copy flag, a conflictAction string, bytesTransferred and a status.
        // sourceProfileId and destProfileId are required but not declared as foreign keys.
        final String sqlPaste = "CREATE TABLE IF NOT EXISTS `paste_queue_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `indexInBatch` INTEGER NOT NULL, `sourceBackendType` TEXT NOT NULL, `sourceProfileId` TEXT NOT NULL, `sourceRemoteName` TEXT, `sourcePath` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceSize` INTEGER NOT NULL, `sourceIsDirectory` INTEGER NOT NULL, `destBackendType` TEXT NOT NULL, `destProfileId` TEXT NOT NULL, `destRemote` TEXT, `destPath` TEXT NOT NULL, `isCut` INTEGER NOT NULL, `conflictAction` TEXT NOT NULL, `bytesTransferred` INTEGER NOT NULL, `status` TEXT NOT NULL, `lastError` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)";
        SQLite.execSQL(database, sqlPaste);
        // Index on status, the column a queue reader would filter on to find entries that are not
        // yet finished.
        final String sqlIndexPaste = "CREATE INDEX IF NOT EXISTS `index_paste_queue_entries_status` ON `paste_queue_entries` (`status`)";
        SQLite.execSQL(database, sqlIndexPaste);

        // Parent table for workspace_item. Deleting one of its rows cascades to that workspace's
        // items once foreign keys are on.
        final String sqlWsProfile = "CREATE TABLE IF NOT EXISTS `workspace_profile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlWsProfile);

        // Declares two foreign keys with different delete rules. Deleting a workspace_profile row
        // deletes its items (CASCADE). Deleting a connection_profiles row keeps the item and sets
        // connectionProfileId to NULL (SET NULL), which works because that column is nullable;
        // workspaceId is NOT NULL and could not take SET NULL.
        final String sqlWsItem = "CREATE TABLE IF NOT EXISTS `workspace_item` (`id` TEXT NOT NULL, `workspaceId` TEXT NOT NULL, `kind` TEXT NOT NULL, `connectionProfileId` TEXT, `path` TEXT, `sessionName` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workspaceId`) REFERENCES `workspace_profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`connectionProfileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )";
        SQLite.execSQL(database, sqlWsItem);

        // Child-side index for the CASCADE foreign key on workspaceId.
        final String sqlIndexWsWorkspaceId = "CREATE INDEX IF NOT EXISTS `index_workspace_item_workspaceId` ON `workspace_item` (`workspaceId`)";
        SQLite.execSQL(database, sqlIndexWsWorkspaceId);

        // Child-side index for the SET NULL foreign key, so deleting a connection profile can find
        // the items it must update without a full scan.
        final String sqlIndexWsProfileId = "CREATE INDEX IF NOT EXISTS `index_workspace_item_connectionProfileId` ON `workspace_item` (`connectionProfileId`)";
        SQLite.execSQL(database, sqlIndexWsProfileId);

        // Only oidcClientSecret and sshHostCaPublicKey are nullable; every other configuration
        // column, including rootCertPem, must be present.
        final String sqlStepCa = "CREATE TABLE IF NOT EXISTS `step_ca_configs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `caUrl` TEXT NOT NULL, `oidcIssuer` TEXT NOT NULL, `oidcAuthUrl` TEXT NOT NULL, `oidcTokenUrl` TEXT NOT NULL, `oidcClientId` TEXT NOT NULL, `oidcClientSecret` TEXT, `provisioner` TEXT NOT NULL, `defaultPrincipals` TEXT NOT NULL, `rootCertPem` TEXT NOT NULL, `sshHostCaPublicKey` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlStepCa);

        // minSize, maxSize and bandwidthLimit are stored as nullable TEXT, not as numbers, so
        // their format is left to the code that reads them. lastRunAt stays NULL until the profile
        // has a recorded run.
        final String sqlSyncProfiles = "CREATE TABLE IF NOT EXISTS `sync_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `srcFs` TEXT NOT NULL, `dstFs` TEXT NOT NULL, `mode` TEXT NOT NULL, `includePatterns` TEXT NOT NULL, `excludePatterns` TEXT NOT NULL, `minSize` TEXT, `maxSize` TEXT, `bandwidthLimit` TEXT, `createdAt` INTEGER NOT NULL, `lastRunAt` INTEGER, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlSyncProfiles);

        // Log rows keyed by an autoincrement id. The exit column is backquoted, as every
        // identifier here is, and is nullable while ok is required, so a row can record a result
        // without an exit code.
        final String sqlProotLog = "CREATE TABLE IF NOT EXISTS `proot_install_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distroId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `phase` TEXT NOT NULL, `deId` TEXT, `exit` INTEGER, `ok` INTEGER NOT NULL, `message` TEXT, `logTail` TEXT)";
        SQLite.execSQL(database, sqlProotLog);
        // Index on distroId for fetching the log of one distro.
        final String sqlIndexProotLog = "CREATE INDEX IF NOT EXISTS `index_proot_install_log_distroId` ON `proot_install_log` (`distroId`)";
        SQLite.execSQL(database, sqlIndexProotLog);

        // Column defaults fill algorithm, digits and periodSeconds when an insert leaves them out:
        // 'SHA1', 6 and 30. The quoting matters: the expected defaults in onValidateSchema are the
        // strings "'SHA1'", "6" and "30", so changing the literal here without changing those
        // strings fails validation.
        final String sqlTotp = "CREATE TABLE IF NOT EXISTS `totp_secrets` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `secret` TEXT NOT NULL, `issuer` TEXT, `accountName` TEXT, `algorithm` TEXT NOT NULL DEFAULT 'SHA1', `digits` INTEGER NOT NULL DEFAULT 6, `periodSeconds` INTEGER NOT NULL DEFAULT 30, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlTotp);

        // criteriaJson and actionsJson hold rule content as TEXT. orderIndex and stopOnMatch are
        // plain integers with no constraint in the schema; accountProfileId is nullable and not a
        // foreign key.
        final String sqlMailRules = "CREATE TABLE IF NOT EXISTS `mail_rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `accountProfileId` TEXT, `folderId` TEXT NOT NULL, `criteriaJson` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `stopOnMatch` INTEGER NOT NULL, `notifyOnFire` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastFiredAt` INTEGER, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlMailRules);

        // The composite primary key (profileId, folderId) allows one watermark row per profile and
        // folder pair. An INSERT with a pair that already exists fails unless the statement uses a
        // conflict clause.
        final String sqlMailWatermarks = "CREATE TABLE IF NOT EXISTS `mail_watermarks` (`profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uidValidity` INTEGER NOT NULL, `lastSeenUid` INTEGER NOT NULL, `uidNext` INTEGER, `lastPolledAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `folderId`))";
        SQLite.execSQL(database, sqlMailWatermarks);

        // ruleId is nullable and has no foreign key, so a firing row can outlive its rule or have
        // no rule at all.
        final String sqlMailFirings = "CREATE TABLE IF NOT EXISTS `mail_rule_firings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ruleId` TEXT, `profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `messageSubject` TEXT, `firedAt` INTEGER NOT NULL, `kind` TEXT NOT NULL, `actionsCompletedMask` INTEGER NOT NULL, `outcomeSummary` TEXT)";
        SQLite.execSQL(database, sqlMailFirings);
        // Column order inside a composite index matters. This index serves lookups by profileId,
        // by profileId and folderId, or by all three, but not by folderId or uid alone.
        final String sqlMailFiringsIndex1 = "CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_profileId_folderId_uid` ON `mail_rule_firings` (`profileId`, `folderId`, `uid`)";
        SQLite.execSQL(database, sqlMailFiringsIndex1);
        // Second index so firings can be found by rule without scanning by profile.
        final String sqlMailFiringsIndex2 = "CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_ruleId` ON `mail_rule_firings` (`ruleId`)";
        SQLite.execSQL(database, sqlMailFiringsIndex2);

        // Unlike mail_rule_firings, ruleId is NOT NULL here and the primary key is a
        // caller-supplied TEXT id instead of an autoincrement integer.
        final String sqlMailPending = "CREATE TABLE IF NOT EXISTS `mail_rule_pending_actions` (`id` TEXT NOT NULL, `ruleId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `messageSubject` TEXT, `actionJson` TEXT NOT NULL, `queuedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlMailPending);

        // maxCallsPerMinute and expiresAt are required integers. The schema holds them but does
        // not enforce any limit or expiry; that is left to the code that reads these rows.
        final String sqlStandingPolicies = "CREATE TABLE IF NOT EXISTS `standing_policies` (`id` TEXT NOT NULL, `clientHint` TEXT NOT NULL, `description` TEXT NOT NULL, `toolNamesJson` TEXT NOT NULL, `argConstraintsJson` TEXT, `maxCallsPerMinute` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlStandingPolicies);

        // A small table of TEXT columns in which recipient and secret are both required.
        final String sqlAgeIdentities = "CREATE TABLE IF NOT EXISTS `age_identities` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `recipient` TEXT NOT NULL, `secret` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlAgeIdentities);

        // password and keyId are nullable; keyId is not a foreign key to ssh_keys, so deleting a
        // key does not change these rows.
        final String sqlSshIdentities = "CREATE TABLE IF NOT EXISTS `ssh_identities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT, `keyId` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlSshIdentities);

        // profileId is required but has no foreign key, so conversations are not removed when a
        // connection profile is deleted.
        final String sqlChatConversations = "CREATE TABLE IF NOT EXISTS `chat_conversations` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlChatConversations);

        // conversationId links each message to a conversation by value only, with no foreign key,
        // so deleting a conversation leaves its messages in place unless the caller deletes them.
        final String sqlChatMessages = "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `model` TEXT, `attachments` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        SQLite.execSQL(database, sqlChatMessages);
        // Index used to load the messages of one conversation.
        final String sqlIndexChatMessages = "CREATE INDEX IF NOT EXISTS `index_chat_messages_conversationId` ON `chat_messages` (`conversationId`)";
        SQLite.execSQL(database, sqlIndexChatMessages);

        // Room's own bookkeeping table. It is created here along with the app tables but is
        // neither dropped by dropAllTables nor checked by onValidateSchema.
        final String sqlRoomMaster = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        SQLite.execSQL(database, sqlRoomMaster);

        // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row: running
        // createAllTables again overwrites that row's identity_hash instead of adding a second
        // one. This literal must match the identity hash Room is given, or Room will refuse the
        // open check described at the identityHash field.
        final String sqlInsertMaster =
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3d350a3937c9b25a06db9ff49f846dc')";
        SQLite.execSQL(database, sqlInsertMaster);
    }

    /**
     * Drops the 25 application tables for a destructive reset and leaves room_master_table in
     * place. DROP TABLE IF EXISTS makes the call tolerate tables that are already gone, so it can
     * run on a partly built database.
     */
    public void dropAllTables(SQLiteConnection database) {
        // SQLite runs an implicit DELETE before dropping a table when foreign keys are on, so
        // dropping connection_profiles first on an enforced connection fires its CASCADE and SET
        // NULL actions on connection_logs, port_forward_rules and workspace_item just before those
        // tables are dropped too.
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `connection_profiles`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `connection_groups`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `known_hosts`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `known_tls_certs`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `connection_logs`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `ssh_keys`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `port_forward_rules`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `agent_audit_events`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `tunnel_configs`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `paste_queue_entries`");
        // workspace_profile is dropped before its child workspace_item; with enforcement on, the
        // implicit delete cascades into workspace_item, which is then dropped two statements
        // later.
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `workspace_profile`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `workspace_item`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `step_ca_configs`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `sync_profiles`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `proot_install_log`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `totp_secrets`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `mail_rules`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `mail_watermarks`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `mail_rule_firings`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `mail_rule_pending_actions`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `standing_policies`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `age_identities`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `ssh_identities`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `chat_conversations`");
        // Last of the 25 drops; this list has the same 25 tables, in the same order, as
        // createAllTables.
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `chat_messages`");
    }

    /**
     * Empty hook, so creating a database does nothing beyond the statements in createAllTables.
     */
    public void onCreate(SQLiteConnection database) {
    }

    /**
     * A downgrade is not handled here: reaching this method ends in an IllegalStateException,
     * which aborts the open, and no table is changed.
     */
    public void onDowngrade(SQLiteConnection database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Empty, so migrations start without any preparatory SQL from this class.
     */
    public void onPreMigrate(SQLiteConnection database) {
    }

    /**
     * Runs on every opened connection, so settings made here apply to each connection instead of
     * being stored in the file.
     */
    public void onOpen(SQLiteConnection database) {
        SQLite.execSQL(database, "PRAGMA foreign_keys = ON");
    }

    // Compares each table's expected schema with the one read from the database; the first mismatch fails.
    public ValidationResult onValidateSchema(SQLiteConnection database) {
        // Expected columns of connection_profiles. TableInfo.Column takes name, declared type, NOT
        // NULL flag, primary key position (0 for a non-key column), the default as SQL text or
        // null, and a source marker, which is 1 throughout this method.
        LinkedHashMap columns = new LinkedHashMap();
        // Primary key position 1 marks id as the first and only key column, matching PRIMARY
        // KEY(`id`) in the DDL.
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
        columns.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, 1));
        columns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        columns.put("sshPassword", new TableInfo.Column("sshPassword", "TEXT", false, 0, null, 1));
        columns.put("authType", new TableInfo.Column("authType", "TEXT", true, 0, null, 1));
        columns.put("keyId", new TableInfo.Column("keyId", "TEXT", false, 0, null, 1));
        // The expected default is the SQL text "''", two quote characters, because that is how
        // DEFAULT '' appears in the table definition; a Java empty string here would not compare
        // equal.
        columns.put("authMethods", new TableInfo.Column("authMethods", "TEXT", true, 0, "''", 1));
        // The default "0" is unquoted, matching the numeric literal DEFAULT 0 in the DDL.
        columns.put("totpConfirmBeforeSend", new TableInfo.Column("totpConfirmBeforeSend", "INTEGER", true, 0, "0", 1));
        columns.put("ignoreSavedKeys", new TableInfo.Column("ignoreSavedKeys", "INTEGER", true, 0, "0", 1));
        columns.put("colorTag", new TableInfo.Column("colorTag", "INTEGER", true, 0, null, 1));
        columns.put("lastConnected", new TableInfo.Column("lastConnected", "INTEGER", false, 0, null, 1));
        columns.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        columns.put("connectionType", new TableInfo.Column("connectionType", "TEXT", true, 0, null, 1));
        columns.put("safTreeUri", new TableInfo.Column("safTreeUri", "TEXT", false, 0, null, 1));
        columns.put("destinationHash", new TableInfo.Column("destinationHash", "TEXT", false, 0, null, 1));
        columns.put("reticulumHost", new TableInfo.Column("reticulumHost", "TEXT", true, 0, null, 1));
        columns.put("reticulumPort", new TableInfo.Column("reticulumPort", "INTEGER", true, 0, null, 1));
        columns.put("jumpProfileId", new TableInfo.Column("jumpProfileId", "TEXT", false, 0, null, 1));
        columns.put("sshOptions", new TableInfo.Column("sshOptions", "TEXT", false, 0, null, 1));
        // vncPort is expected as a nullable INTEGER (false in the third argument), while etPort
        // and rdpPort further down are NOT NULL, mirroring the DDL.
        columns.put("vncPort", new TableInfo.Column("vncPort", "INTEGER", false, 0, null, 1));
        columns.put("vncUsername", new TableInfo.Column("vncUsername", "TEXT", false, 0, null, 1));
        columns.put("vncPassword", new TableInfo.Column("vncPassword", "TEXT", false, 0, null, 1));
        columns.put("vncSshForward", new TableInfo.Column("vncSshForward", "INTEGER", true, 0, null, 1));
        columns.put("vncSshProfileId", new TableInfo.Column("vncSshProfileId", "TEXT", false, 0, null, 1));
        columns.put("vncColorDepth", new TableInfo.Column("vncColorDepth", "TEXT", true, 0, null, 1));
        columns.put("sessionManager", new TableInfo.Column("sessionManager", "TEXT", false, 0, null, 1));
        columns.put("useMosh", new TableInfo.Column("useMosh", "INTEGER", true, 0, null, 1));
        columns.put("useEternalTerminal", new TableInfo.Column("useEternalTerminal", "INTEGER", true, 0, null, 1));
        columns.put("etPort", new TableInfo.Column("etPort", "INTEGER", true, 0, null, 1));
        columns.put("rdpPort", new TableInfo.Column("rdpPort", "INTEGER", true, 0, null, 1));
        columns.put("rdpUsername", new TableInfo.Column("rdpUsername", "TEXT", false, 0, null, 1));
        columns.put("rdpDomain", new TableInfo.Column("rdpDomain", "TEXT", false, 0, null, 1));
        columns.put("rdpPassword", new TableInfo.Column("rdpPassword", "TEXT", false, 0, null, 1));
        columns.put("rdpSshForward", new TableInfo.Column("rdpSshForward", "INTEGER", true, 0, null, 1));
        columns.put("rdpSshProfileId", new TableInfo.Column("rdpSshProfileId", "TEXT", false, 0, null, 1));
        columns.put("rdpUseNla", new TableInfo.Column("rdpUseNla", "INTEGER", true, 0, null, 1));
        columns.put("rdpColorDepth", new TableInfo.Column("rdpColorDepth", "INTEGER", true, 0, null, 1));
        columns.put("rdpClipboard", new TableInfo.Column("rdpClipboard", "INTEGER", true, 0, null, 1));
        columns.put("rdpAudioMode", new TableInfo.Column("rdpAudioMode", "TEXT", true, 0, null, 1));
        columns.put("rdpSharedFolderUri", new TableInfo.Column("rdpSharedFolderUri", "TEXT", false, 0, null, 1));
        columns.put("rdpLocation", new TableInfo.Column("rdpLocation", "INTEGER", true, 0, null, 1));
        columns.put("rdpCamera", new TableInfo.Column("rdpCamera", "INTEGER", true, 0, null, 1));
        columns.put("rdpMicrophone", new TableInfo.Column("rdpMicrophone", "INTEGER", true, 0, null, 1));
        columns.put("spicePort", new TableInfo.Column("spicePort", "INTEGER", false, 0, null, 1));
        columns.put("spicePassword", new TableInfo.Column("spicePassword", "TEXT", false, 0, null, 1));
        columns.put("spiceSshForward", new TableInfo.Column("spiceSshForward", "INTEGER", true, 0, null, 1));
        columns.put("spiceSshProfileId", new TableInfo.Column("spiceSshProfileId", "TEXT", false, 0, null, 1));
        columns.put("keyboardLayout", new TableInfo.Column("keyboardLayout", "TEXT", false, 0, null, 1));
        columns.put("glkvmPort", new TableInfo.Column("glkvmPort", "INTEGER", false, 0, null, 1));
        columns.put("glkvmPassword", new TableInfo.Column("glkvmPassword", "TEXT", false, 0, null, 1));
        columns.put("glkvmTargetLayout", new TableInfo.Column("glkvmTargetLayout", "TEXT", false, 0, null, 1));
        columns.put("glkvmSshForward", new TableInfo.Column("glkvmSshForward", "INTEGER", true, 0, null, 1));
        columns.put("glkvmSshProfileId", new TableInfo.Column("glkvmSshProfileId", "TEXT", false, 0, null, 1));
        columns.put("smbPort", new TableInfo.Column("smbPort", "INTEGER", true, 0, null, 1));
        columns.put("smbShare", new TableInfo.Column("smbShare", "TEXT", false, 0, null, 1));
        columns.put("smbDomain", new TableInfo.Column("smbDomain", "TEXT", false, 0, null, 1));
        columns.put("smbPassword", new TableInfo.Column("smbPassword", "TEXT", false, 0, null, 1));
        columns.put("smbSshForward", new TableInfo.Column("smbSshForward", "INTEGER", true, 0, null, 1));
        columns.put("smbSshProfileId", new TableInfo.Column("smbSshProfileId", "TEXT", false, 0, null, 1));
        columns.put("proxyType", new TableInfo.Column("proxyType", "TEXT", false, 0, null, 1));
        columns.put("proxyHost", new TableInfo.Column("proxyHost", "TEXT", false, 0, null, 1));
        columns.put("proxyPort", new TableInfo.Column("proxyPort", "INTEGER", true, 0, null, 1));
        columns.put("proxyUser", new TableInfo.Column("proxyUser", "TEXT", false, 0, null, 1));
        columns.put("proxyPassword", new TableInfo.Column("proxyPassword", "TEXT", false, 0, null, 1));
        columns.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        columns.put("identityId", new TableInfo.Column("identityId", "TEXT", false, 0, null, 1));
        columns.put("lastSessionName", new TableInfo.Column("lastSessionName", "TEXT", false, 0, null, 1));
        columns.put("disableAltScreen", new TableInfo.Column("disableAltScreen", "INTEGER", true, 0, null, 1));
        columns.put("rcloneRemoteName", new TableInfo.Column("rcloneRemoteName", "TEXT", false, 0, null, 1));
        columns.put("rcloneProvider", new TableInfo.Column("rcloneProvider", "TEXT", false, 0, null, 1));
        columns.put("emailProvider", new TableInfo.Column("emailProvider", "TEXT", false, 0, null, 1));
        columns.put("emailServer", new TableInfo.Column("emailServer", "TEXT", false, 0, null, 1));
        columns.put("emailSmtpServer", new TableInfo.Column("emailSmtpServer", "TEXT", false, 0, null, 1));
        columns.put("emailPort", new TableInfo.Column("emailPort", "INTEGER", true, 0, null, 1));
        columns.put("emailSmtpPort", new TableInfo.Column("emailSmtpPort", "INTEGER", true, 0, null, 1));
        columns.put("emailTls", new TableInfo.Column("emailTls", "INTEGER", true, 0, null, 1));
        columns.put("emailUsername", new TableInfo.Column("emailUsername", "TEXT", false, 0, null, 1));
        columns.put("emailPassword", new TableInfo.Column("emailPassword", "TEXT", false, 0, null, 1));
        columns.put("emailMailboxPassword", new TableInfo.Column("emailMailboxPassword", "TEXT", false, 0, null, 1));
        columns.put("emailAuthMethods", new TableInfo.Column("emailAuthMethods", "TEXT", true, 0, "''", 1));
        columns.put("openaiPathPrefix", new TableInfo.Column("openaiPathPrefix", "TEXT", false, 0, null, 1));
        columns.put("openaiApiKey", new TableInfo.Column("openaiApiKey", "TEXT", false, 0, null, 1));
        columns.put("aiProtocol", new TableInfo.Column("aiProtocol", "TEXT", false, 0, null, 1));
        columns.put("aiRouteType", new TableInfo.Column("aiRouteType", "TEXT", false, 0, null, 1));
        columns.put("aiRouteProfileId", new TableInfo.Column("aiRouteProfileId", "TEXT", false, 0, null, 1));
        columns.put("useAndroidShell", new TableInfo.Column("useAndroidShell", "INTEGER", true, 0, null, 1));
        columns.put("localShellMode", new TableInfo.Column("localShellMode", "TEXT", false, 0, null, 1));
        columns.put("localShellRoot", new TableInfo.Column("localShellRoot", "INTEGER", true, 0, "0", 1));
        columns.put("localWorkingDir", new TableInfo.Column("localWorkingDir", "TEXT", false, 0, null, 1));
        columns.put("localColorPrompt", new TableInfo.Column("localColorPrompt", "INTEGER", true, 0, "0", 1));
        columns.put("localCustomPs1", new TableInfo.Column("localCustomPs1", "TEXT", false, 0, null, 1));
        columns.put("localShellCommand", new TableInfo.Column("localShellCommand", "TEXT", false, 0, null, 1));
        columns.put("prootDistroId", new TableInfo.Column("prootDistroId", "TEXT", false, 0, null, 1));
        columns.put("moshServerCommand", new TableInfo.Column("moshServerCommand", "TEXT", false, 0, null, 1));
        columns.put("forwardAgent", new TableInfo.Column("forwardAgent", "INTEGER", true, 0, null, 1));
        columns.put("addressFamily", new TableInfo.Column("addressFamily", "TEXT", true, 0, null, 1));
        columns.put("bindAddress", new TableInfo.Column("bindAddress", "TEXT", false, 0, null, 1));
        columns.put("reticulumNetworkName", new TableInfo.Column("reticulumNetworkName", "TEXT", false, 0, null, 1));
        columns.put("reticulumPassphrase", new TableInfo.Column("reticulumPassphrase", "TEXT", false, 0, null, 1));
        columns.put("postLoginCommand", new TableInfo.Column("postLoginCommand", "TEXT", false, 0, null, 1));
        columns.put("sessionCommandOverride", new TableInfo.Column("sessionCommandOverride", "TEXT", false, 0, null, 1));
        columns.put("postLoginBeforeSessionManager", new TableInfo.Column("postLoginBeforeSessionManager", "INTEGER", true, 0, null, 1));
        columns.put("remoteCommand", new TableInfo.Column("remoteCommand", "TEXT", false, 0, null, 1));
        // requestPty is the only column in this table whose expected default is "1", matching
        // DEFAULT 1 in the DDL.
        columns.put("requestPty", new TableInfo.Column("requestPty", "INTEGER", true, 0, "1", 1));
        columns.put("usbForwardVidPid", new TableInfo.Column("usbForwardVidPid", "TEXT", false, 0, null, 1));
        columns.put("fileTransport", new TableInfo.Column("fileTransport", "TEXT", true, 0, null, 1));
        columns.put("tunnelConfigId", new TableInfo.Column("tunnelConfigId", "TEXT", false, 0, null, 1));
        columns.put("terminalColorScheme", new TableInfo.Column("terminalColorScheme", "TEXT", false, 0, null, 1));
        // The only REAL column in the schema, nullable, so the expected type string must be "REAL"
        // for the comparison to pass.
        columns.put("terminalBackgroundOpacity", new TableInfo.Column("terminalBackgroundOpacity", "REAL", false, 0, null, 1));
        columns.put("autoReconnect", new TableInfo.Column("autoReconnect", "INTEGER", true, 0, null, 1));
        columns.put("reconnectMaxAttempts", new TableInfo.Column("reconnectMaxAttempts", "INTEGER", true, 0, null, 1));
        columns.put("reconnectOnNetworkChange", new TableInfo.Column("reconnectOnNetworkChange", "INTEGER", true, 0, null, 1));
        columns.put("tunnelOnly", new TableInfo.Column("tunnelOnly", "INTEGER", true, 0, null, 1));
        columns.put("mcpEnabled", new TableInfo.Column("mcpEnabled", "INTEGER", true, 0, null, 1));
        columns.put("portKnockSequence", new TableInfo.Column("portKnockSequence", "TEXT", false, 0, null, 1));
        columns.put("portKnockDelayMs", new TableInfo.Column("portKnockDelayMs", "INTEGER", true, 0, null, 1));
        columns.put("spaKey", new TableInfo.Column("spaKey", "TEXT", false, 0, null, 1));
        columns.put("spaKeyBase64", new TableInfo.Column("spaKeyBase64", "INTEGER", true, 0, null, 1));
        columns.put("spaHmacKey", new TableInfo.Column("spaHmacKey", "TEXT", false, 0, null, 1));
        columns.put("spaHmacKeyBase64", new TableInfo.Column("spaHmacKeyBase64", "INTEGER", true, 0, null, 1));
        columns.put("spaAccessSpec", new TableInfo.Column("spaAccessSpec", "TEXT", false, 0, null, 1));
        columns.put("spaAllowMode", new TableInfo.Column("spaAllowMode", "TEXT", true, 0, null, 1));
        columns.put("spaExplicitIp", new TableInfo.Column("spaExplicitIp", "TEXT", false, 0, null, 1));
        columns.put("spaPort", new TableInfo.Column("spaPort", "INTEGER", true, 0, null, 1));
        // The last column goes through SchemaBuilders.putColumnAndNewSet, and the set it returns
        // is used as this table's foreign-key set. connection_profiles gets no foreign keys added
        // afterwards.
        LinkedHashSet foreignKeys = SchemaBuilders.putColumnAndNewSet(columns, "usbDriveSerial", new TableInfo.Column("usbDriveSerial", "TEXT", false, 0, null, 1));
        // A new empty LinkedHashSet for the indices means the expected table has no indices; an
        // index added to the DDL for this table would then make validation fail until it is listed
        // here too.
        TableInfo tableSchema = new TableInfo("connection_profiles", columns, foreignKeys, new LinkedHashSet());
        // TableInfo.read queries the live table's structure on this connection, so the comparison
        // is against what SQLite actually stores, not against what createAllTables meant to
        // create.
        TableInfo schema = TableInfo.read(database, "connection_profiles");
        // TableInfo.equals compares the expected and live table descriptions. On a mismatch the
        // method returns at once, so later tables are not checked in that call.
        if (!tableSchema.equals(schema)) {
            // The failure message names the table and its entity class, then prints both
            // descriptions. A caller receives isValid false and this text, so a maintainer can
            // diff the Expected and Found sections to see the column that differs.
            return new ValidationResult(false, "connection_profiles(sh.haven.core.data.db.entities.ConnectionProfile).\n Expected:\n" + tableSchema + "\n Found:\n" + schema);
        }
        // Expected shape of connection_groups; only identityId is nullable, and it has no foreign
        // key.
        LinkedHashMap columns1 = new LinkedHashMap();
        columns1.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns1.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns1.put("colorTag", new TableInfo.Column("colorTag", "INTEGER", true, 0, null, 1));
        columns1.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        columns1.put("collapsed", new TableInfo.Column("collapsed", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys1 = SchemaBuilders.putColumnAndNewSet(columns1, "identityId", new TableInfo.Column("identityId", "TEXT", false, 0, null, 1));
        TableInfo tableSchema2 = new TableInfo("connection_groups", columns1, foreignKeys1, new LinkedHashSet());
        TableInfo schema2 = TableInfo.read(database, "connection_groups");
        if (!tableSchema2.equals(schema2)) {
            return new ValidationResult(false, "connection_groups(sh.haven.core.data.db.entities.ConnectionGroup).\n Expected:\n" + tableSchema2 + "\n Found:\n" + schema2);
        }
        LinkedHashMap columns2 = new LinkedHashMap();
        // For an AUTOINCREMENT key the expected entry is simply INTEGER, NOT NULL, primary key
        // position 1; AUTOINCREMENT itself is not one of the Column arguments.
        columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns2.put("hostname", new TableInfo.Column("hostname", "TEXT", true, 0, null, 1));
        columns2.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, 1));
        columns2.put("keyType", new TableInfo.Column("keyType", "TEXT", true, 0, null, 1));
        columns2.put("publicKeyBase64", new TableInfo.Column("publicKeyBase64", "TEXT", true, 0, null, 1));
        columns2.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys2 = SchemaBuilders.putColumnAndNewSet(columns2, "firstSeen", new TableInfo.Column("firstSeen", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema3 = new TableInfo("known_hosts", columns2, foreignKeys2, new LinkedHashSet());
        TableInfo schema3 = TableInfo.read(database, "known_hosts");
        if (!tableSchema3.equals(schema3)) {
            return new ValidationResult(false, "known_hosts(sh.haven.core.data.db.entities.KnownHost).\n Expected:\n" + tableSchema3 + "\n Found:\n" + schema3);
        }
        // known_tls_certs uses the same id pattern as known_hosts, with sha256 as a required TEXT
        // column.
        LinkedHashMap columns3 = new LinkedHashMap();
        columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns3.put("hostname", new TableInfo.Column("hostname", "TEXT", true, 0, null, 1));
        columns3.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, 1));
        columns3.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys3 = SchemaBuilders.putColumnAndNewSet(columns3, "firstSeen", new TableInfo.Column("firstSeen", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema4 = new TableInfo("known_tls_certs", columns3, foreignKeys3, new LinkedHashSet());
        TableInfo schema4 = TableInfo.read(database, "known_tls_certs");
        if (!tableSchema4.equals(schema4)) {
            return new ValidationResult(false, "known_tls_certs(sh.haven.core.data.db.entities.KnownTlsCert).\n Expected:\n" + tableSchema4 + "\n Found:\n" + schema4);
        }
        // Expected shape of connection_logs, the first table here with a foreign key and an index.
        LinkedHashMap columns4 = new LinkedHashMap();
        columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns4.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        columns4.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columns4.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
        columns4.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        columns4.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys4 = SchemaBuilders.putColumnAndNewSet(columns4, "verboseLog", new TableInfo.Column("verboseLog", "TEXT", false, 0, null, 1));
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns, then parent columns, so "CASCADE" before "NO ACTION" matches ON UPDATE NO
        // ACTION ON DELETE CASCADE in the DDL even though the DDL lists them the other way round.
        foreignKeys4.add(new TableInfo.ForeignKey("connection_profiles", "CASCADE", "NO ACTION", CollectionsKt.listOf("profileId"), CollectionsKt.listOf("id")));
        LinkedHashSet indices4 = new LinkedHashSet();
        // Index arguments are name, unique flag, columns and their sort orders. false matches a
        // plain CREATE INDEX, and "ASC" matches the default order, since the DDL gives no
        // direction.
        indices4.add(new TableInfo.Index("index_connection_logs_profileId", false, CollectionsKt.listOf("profileId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema5 = new TableInfo("connection_logs", columns4, foreignKeys4, indices4);
        TableInfo schema5 = TableInfo.read(database, "connection_logs");
        if (!tableSchema5.equals(schema5)) {
            return new ValidationResult(false, "connection_logs(sh.haven.core.data.db.entities.ConnectionLog).\n Expected:\n" + tableSchema5 + "\n Found:\n" + schema5);
        }
        LinkedHashMap columns5 = new LinkedHashMap();
        columns5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns5.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns5.put("keyType", new TableInfo.Column("keyType", "TEXT", true, 0, null, 1));
        // privateKeyBytes is expected as NOT NULL BLOB and certificateBytes further down as
        // nullable BLOB, matching the ssh_keys DDL.
        columns5.put("privateKeyBytes", new TableInfo.Column("privateKeyBytes", "BLOB", true, 0, null, 1));
        columns5.put("publicKeyOpenSsh", new TableInfo.Column("publicKeyOpenSsh", "TEXT", true, 0, null, 1));
        columns5.put("fingerprintSha256", new TableInfo.Column("fingerprintSha256", "TEXT", true, 0, null, 1));
        columns5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        columns5.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1));
        columns5.put("biometricProtected", new TableInfo.Column("biometricProtected", "INTEGER", true, 0, null, 1));
        columns5.put("certificateBytes", new TableInfo.Column("certificateBytes", "BLOB", false, 0, null, 1));
        columns5.put("caConfigId", new TableInfo.Column("caConfigId", "TEXT", false, 0, null, 1));
        columns5.put("certIssuedAt", new TableInfo.Column("certIssuedAt", "INTEGER", false, 0, null, 1));
        columns5.put("enabledForAuth", new TableInfo.Column("enabledForAuth", "INTEGER", true, 0, null, 1));
        columns5.put("passphraseEncrypted", new TableInfo.Column("passphraseEncrypted", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys5 = SchemaBuilders.putColumnAndNewSet(columns5, "hardwareAlias", new TableInfo.Column("hardwareAlias", "TEXT", false, 0, null, 1));
        TableInfo tableSchema6 = new TableInfo("ssh_keys", columns5, foreignKeys5, new LinkedHashSet());
        TableInfo schema6 = TableInfo.read(database, "ssh_keys");
        if (!tableSchema6.equals(schema6)) {
            return new ValidationResult(false, "ssh_keys(sh.haven.core.data.db.entities.SshKey).\n Expected:\n" + tableSchema6 + "\n Found:\n" + schema6);
        }
        // Expected shape of port_forward_rules; every column is NOT NULL, matching the DDL.
        LinkedHashMap columns6 = new LinkedHashMap();
        columns6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns6.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        columns6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns6.put("bindAddress", new TableInfo.Column("bindAddress", "TEXT", true, 0, null, 1));
        columns6.put("bindPort", new TableInfo.Column("bindPort", "INTEGER", true, 0, null, 1));
        columns6.put("targetHost", new TableInfo.Column("targetHost", "TEXT", true, 0, null, 1));
        columns6.put("targetPort", new TableInfo.Column("targetPort", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys6 = SchemaBuilders.putColumnAndNewSet(columns6, "enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        // Same delete and update actions as the connection_logs key, pointing profileId at
        // connection_profiles.id.
        foreignKeys6.add(new TableInfo.ForeignKey("connection_profiles", "CASCADE", "NO ACTION", CollectionsKt.listOf("profileId"), CollectionsKt.listOf("id")));
        LinkedHashSet indices6 = new LinkedHashSet();
        // The index name must match the CREATE INDEX statement character for character, since it
        // is part of what is compared.
        indices6.add(new TableInfo.Index("index_port_forward_rules_profileId", false, CollectionsKt.listOf("profileId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema7 = new TableInfo("port_forward_rules", columns6, foreignKeys6, indices6);
        TableInfo schema7 = TableInfo.read(database, "port_forward_rules");
        if (!tableSchema7.equals(schema7)) {
            return new ValidationResult(false, "port_forward_rules(sh.haven.core.data.db.entities.PortForwardRule).\n Expected:\n" + tableSchema7 + "\n Found:\n" + schema7);
        }
        // Expected shape of agent_audit_events, with one index on timestamp and no foreign keys.
        LinkedHashMap columns7 = new LinkedHashMap();
        columns7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns7.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columns7.put("clientHint", new TableInfo.Column("clientHint", "TEXT", false, 0, null, 1));
        columns7.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
        columns7.put("toolName", new TableInfo.Column("toolName", "TEXT", false, 0, null, 1));
        columns7.put("argsJson", new TableInfo.Column("argsJson", "TEXT", false, 0, null, 1));
        columns7.put("resultSummary", new TableInfo.Column("resultSummary", "TEXT", false, 0, null, 1));
        columns7.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
        columns7.put("outcome", new TableInfo.Column("outcome", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys7 = SchemaBuilders.putColumnAndNewSet(columns7, "errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        LinkedHashSet indices7 = new LinkedHashSet();
        // Single-column ascending index on timestamp, matching the DDL.
        indices7.add(new TableInfo.Index("index_agent_audit_events_timestamp", false, CollectionsKt.listOf("timestamp"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema8 = new TableInfo("agent_audit_events", columns7, foreignKeys7, indices7);
        TableInfo schema8 = TableInfo.read(database, "agent_audit_events");
        if (!tableSchema8.equals(schema8)) {
            return new ValidationResult(false, "agent_audit_events(sh.haven.core.data.db.entities.AgentAuditEvent).\n Expected:\n" + tableSchema8 + "\n Found:\n" + schema8);
        }
        LinkedHashMap columns8 = new LinkedHashMap();
        columns8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns8.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns8.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // configText is expected as BLOB; changing the DDL type to TEXT would make this comparison
        // fail.
        columns8.put("configText", new TableInfo.Column("configText", "BLOB", true, 0, null, 1));
        columns8.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys8 = SchemaBuilders.putColumnAndNewSet(columns8, "ownerProfileId", new TableInfo.Column("ownerProfileId", "TEXT", false, 0, null, 1));
        TableInfo tableSchema9 = new TableInfo("tunnel_configs", columns8, foreignKeys8, new LinkedHashSet());
        TableInfo schema9 = TableInfo.read(database, "tunnel_configs");
        if (!tableSchema9.equals(schema9)) {
            return new ValidationResult(false, "tunnel_configs(sh.haven.core.data.db.entities.TunnelConfig).\n Expected:\n" + tableSchema9 + "\n Found:\n" + schema9);
        }
        // Expected shape of paste_queue_entries; sourceRemoteName, destRemote and lastError are
        // the only nullable columns.
        LinkedHashMap columns9 = new LinkedHashMap();
        columns9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns9.put("indexInBatch", new TableInfo.Column("indexInBatch", "INTEGER", true, 0, null, 1));
        columns9.put("sourceBackendType", new TableInfo.Column("sourceBackendType", "TEXT", true, 0, null, 1));
        columns9.put("sourceProfileId", new TableInfo.Column("sourceProfileId", "TEXT", true, 0, null, 1));
        columns9.put("sourceRemoteName", new TableInfo.Column("sourceRemoteName", "TEXT", false, 0, null, 1));
        columns9.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, 1));
        columns9.put("sourceName", new TableInfo.Column("sourceName", "TEXT", true, 0, null, 1));
        columns9.put("sourceSize", new TableInfo.Column("sourceSize", "INTEGER", true, 0, null, 1));
        columns9.put("sourceIsDirectory", new TableInfo.Column("sourceIsDirectory", "INTEGER", true, 0, null, 1));
        columns9.put("destBackendType", new TableInfo.Column("destBackendType", "TEXT", true, 0, null, 1));
        columns9.put("destProfileId", new TableInfo.Column("destProfileId", "TEXT", true, 0, null, 1));
        columns9.put("destRemote", new TableInfo.Column("destRemote", "TEXT", false, 0, null, 1));
        columns9.put("destPath", new TableInfo.Column("destPath", "TEXT", true, 0, null, 1));
        columns9.put("isCut", new TableInfo.Column("isCut", "INTEGER", true, 0, null, 1));
        columns9.put("conflictAction", new TableInfo.Column("conflictAction", "TEXT", true, 0, null, 1));
        columns9.put("bytesTransferred", new TableInfo.Column("bytesTransferred", "INTEGER", true, 0, null, 1));
        columns9.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        columns9.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, 1));
        columns9.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys9 = SchemaBuilders.putColumnAndNewSet(columns9, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet indices9 = new LinkedHashSet();
        // Index on status, matching index_paste_queue_entries_status in createAllTables.
        indices9.add(new TableInfo.Index("index_paste_queue_entries_status", false, CollectionsKt.listOf("status"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema10 = new TableInfo("paste_queue_entries", columns9, foreignKeys9, indices9);
        TableInfo schema10 = TableInfo.read(database, "paste_queue_entries");
        if (!tableSchema10.equals(schema10)) {
            return new ValidationResult(false, "paste_queue_entries(sh.haven.core.data.db.entities.PasteQueueEntry).\n Expected:\n" + tableSchema10 + "\n Found:\n" + schema10);
        }
        // workspace_profile has no foreign keys or indices of its own; it is only referenced by
        // workspace_item.
        LinkedHashMap columns10 = new LinkedHashMap();
        columns10.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns10.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        columns10.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys10 = SchemaBuilders.putColumnAndNewSet(columns10, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema11 = new TableInfo("workspace_profile", columns10, foreignKeys10, new LinkedHashSet());
        TableInfo schema11 = TableInfo.read(database, "workspace_profile");
        if (!tableSchema11.equals(schema11)) {
            return new ValidationResult(false, "workspace_profile(sh.haven.core.data.db.entities.WorkspaceProfile).\n Expected:\n" + tableSchema11 + "\n Found:\n" + schema11);
        }
        // Expected shape of workspace_item, the only table with two foreign keys and two indices.
        LinkedHashMap columns11 = new LinkedHashMap();
        columns11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns11.put("workspaceId", new TableInfo.Column("workspaceId", "TEXT", true, 0, null, 1));
        columns11.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        columns11.put("connectionProfileId", new TableInfo.Column("connectionProfileId", "TEXT", false, 0, null, 1));
        columns11.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        columns11.put("sessionName", new TableInfo.Column("sessionName", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys11 = SchemaBuilders.putColumnAndNewSet(columns11, "sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        // Matches ON DELETE CASCADE from workspace_item.workspaceId to workspace_profile.id.
        foreignKeys11.add(new TableInfo.ForeignKey("workspace_profile", "CASCADE", "NO ACTION", CollectionsKt.listOf("workspaceId"), CollectionsKt.listOf("id")));
        // "SET NULL" as the delete action matches the DDL and works together with
        // connectionProfileId being declared nullable above.
        foreignKeys11.add(new TableInfo.ForeignKey("connection_profiles", "SET NULL", "NO ACTION", CollectionsKt.listOf("connectionProfileId"), CollectionsKt.listOf("id")));
        LinkedHashSet indices11 = new LinkedHashSet();
        indices11.add(new TableInfo.Index("index_workspace_item_workspaceId", false, CollectionsKt.listOf("workspaceId"), CollectionsKt.listOf("ASC")));
        // Both indices are listed because the live table has both; leaving either out would
        // produce a mismatch.
        indices11.add(new TableInfo.Index("index_workspace_item_connectionProfileId", false, CollectionsKt.listOf("connectionProfileId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema12 = new TableInfo("workspace_item", columns11, foreignKeys11, indices11);
        TableInfo schema12 = TableInfo.read(database, "workspace_item");
        if (!tableSchema12.equals(schema12)) {
            return new ValidationResult(false, "workspace_item(sh.haven.core.data.db.entities.WorkspaceItem).\n Expected:\n" + tableSchema12 + "\n Found:\n" + schema12);
        }
        // Expected shape of step_ca_configs, with oidcClientSecret and sshHostCaPublicKey as the
        // only nullable columns.
        LinkedHashMap columns12 = new LinkedHashMap();
        columns12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns12.put("caUrl", new TableInfo.Column("caUrl", "TEXT", true, 0, null, 1));
        columns12.put("oidcIssuer", new TableInfo.Column("oidcIssuer", "TEXT", true, 0, null, 1));
        columns12.put("oidcAuthUrl", new TableInfo.Column("oidcAuthUrl", "TEXT", true, 0, null, 1));
        columns12.put("oidcTokenUrl", new TableInfo.Column("oidcTokenUrl", "TEXT", true, 0, null, 1));
        columns12.put("oidcClientId", new TableInfo.Column("oidcClientId", "TEXT", true, 0, null, 1));
        columns12.put("oidcClientSecret", new TableInfo.Column("oidcClientSecret", "TEXT", false, 0, null, 1));
        columns12.put("provisioner", new TableInfo.Column("provisioner", "TEXT", true, 0, null, 1));
        columns12.put("defaultPrincipals", new TableInfo.Column("defaultPrincipals", "TEXT", true, 0, null, 1));
        columns12.put("rootCertPem", new TableInfo.Column("rootCertPem", "TEXT", true, 0, null, 1));
        columns12.put("sshHostCaPublicKey", new TableInfo.Column("sshHostCaPublicKey", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys12 = SchemaBuilders.putColumnAndNewSet(columns12, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema13 = new TableInfo("step_ca_configs", columns12, foreignKeys12, new LinkedHashSet());
        TableInfo schema13 = TableInfo.read(database, "step_ca_configs");
        if (!tableSchema13.equals(schema13)) {
            return new ValidationResult(false, "step_ca_configs(sh.haven.core.data.db.entities.StepCaConfig).\n Expected:\n" + tableSchema13 + "\n Found:\n" + schema13);
        }
        // Expected shape of sync_profiles; minSize, maxSize and bandwidthLimit are expected as
        // nullable TEXT.
        LinkedHashMap columns13 = new LinkedHashMap();
        columns13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns13.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns13.put("srcFs", new TableInfo.Column("srcFs", "TEXT", true, 0, null, 1));
        columns13.put("dstFs", new TableInfo.Column("dstFs", "TEXT", true, 0, null, 1));
        columns13.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
        columns13.put("includePatterns", new TableInfo.Column("includePatterns", "TEXT", true, 0, null, 1));
        columns13.put("excludePatterns", new TableInfo.Column("excludePatterns", "TEXT", true, 0, null, 1));
        columns13.put("minSize", new TableInfo.Column("minSize", "TEXT", false, 0, null, 1));
        columns13.put("maxSize", new TableInfo.Column("maxSize", "TEXT", false, 0, null, 1));
        columns13.put("bandwidthLimit", new TableInfo.Column("bandwidthLimit", "TEXT", false, 0, null, 1));
        columns13.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys13 = SchemaBuilders.putColumnAndNewSet(columns13, "lastRunAt", new TableInfo.Column("lastRunAt", "INTEGER", false, 0, null, 1));
        TableInfo tableSchema14 = new TableInfo("sync_profiles", columns13, foreignKeys13, new LinkedHashSet());
        TableInfo schema14 = TableInfo.read(database, "sync_profiles");
        if (!tableSchema14.equals(schema14)) {
            return new ValidationResult(false, "sync_profiles(sh.haven.core.data.db.entities.SyncProfile).\n Expected:\n" + tableSchema14 + "\n Found:\n" + schema14);
        }
        // Expected shape of proot_install_log; exit is expected as a nullable INTEGER and ok as a
        // required one.
        LinkedHashMap columns14 = new LinkedHashMap();
        columns14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns14.put("distroId", new TableInfo.Column("distroId", "TEXT", true, 0, null, 1));
        columns14.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columns14.put("phase", new TableInfo.Column("phase", "TEXT", true, 0, null, 1));
        columns14.put("deId", new TableInfo.Column("deId", "TEXT", false, 0, null, 1));
        columns14.put("exit", new TableInfo.Column("exit", "INTEGER", false, 0, null, 1));
        columns14.put("ok", new TableInfo.Column("ok", "INTEGER", true, 0, null, 1));
        columns14.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys14 = SchemaBuilders.putColumnAndNewSet(columns14, "logTail", new TableInfo.Column("logTail", "TEXT", false, 0, null, 1));
        LinkedHashSet indices14 = new LinkedHashSet();
        indices14.add(new TableInfo.Index("index_proot_install_log_distroId", false, CollectionsKt.listOf("distroId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema15 = new TableInfo("proot_install_log", columns14, foreignKeys14, indices14);
        TableInfo schema15 = TableInfo.read(database, "proot_install_log");
        if (!tableSchema15.equals(schema15)) {
            return new ValidationResult(false, "proot_install_log(sh.haven.core.data.db.entities.ProotInstallLog).\n Expected:\n" + tableSchema15 + "\n Found:\n" + schema15);
        }
        // Expected shape of totp_secrets, the table whose column defaults are checked as SQL text.
        LinkedHashMap columns15 = new LinkedHashMap();
        columns15.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns15.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns15.put("secret", new TableInfo.Column("secret", "TEXT", true, 0, null, 1));
        columns15.put("issuer", new TableInfo.Column("issuer", "TEXT", false, 0, null, 1));
        columns15.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, 1));
        // A text default is given with its SQL quotes, "'SHA1'", exactly as written after DEFAULT
        // in the DDL; "SHA1" without quotes would not match.
        columns15.put("algorithm", new TableInfo.Column("algorithm", "TEXT", true, 0, "'SHA1'", 1));
        // Numeric defaults 6 and 30 appear unquoted, in line with DEFAULT 6 and DEFAULT 30.
        columns15.put("digits", new TableInfo.Column("digits", "INTEGER", true, 0, "6", 1));
        columns15.put("periodSeconds", new TableInfo.Column("periodSeconds", "INTEGER", true, 0, "30", 1));
        LinkedHashSet foreignKeys15 = SchemaBuilders.putColumnAndNewSet(columns15, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema16 = new TableInfo("totp_secrets", columns15, foreignKeys15, new LinkedHashSet());
        TableInfo schema16 = TableInfo.read(database, "totp_secrets");
        if (!tableSchema16.equals(schema16)) {
            return new ValidationResult(false, "totp_secrets(sh.haven.core.data.db.entities.TotpSecret).\n Expected:\n" + tableSchema16 + "\n Found:\n" + schema16);
        }
        LinkedHashMap columns16 = new LinkedHashMap();
        columns16.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns16.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns16.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        columns16.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        columns16.put("accountProfileId", new TableInfo.Column("accountProfileId", "TEXT", false, 0, null, 1));
        columns16.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
        columns16.put("criteriaJson", new TableInfo.Column("criteriaJson", "TEXT", true, 0, null, 1));
        columns16.put("actionsJson", new TableInfo.Column("actionsJson", "TEXT", true, 0, null, 1));
        columns16.put("stopOnMatch", new TableInfo.Column("stopOnMatch", "INTEGER", true, 0, null, 1));
        columns16.put("notifyOnFire", new TableInfo.Column("notifyOnFire", "INTEGER", true, 0, null, 1));
        columns16.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys16 = SchemaBuilders.putColumnAndNewSet(columns16, "lastFiredAt", new TableInfo.Column("lastFiredAt", "INTEGER", false, 0, null, 1));
        TableInfo tableSchema17 = new TableInfo("mail_rules", columns16, foreignKeys16, new LinkedHashSet());
        TableInfo schema17 = TableInfo.read(database, "mail_rules");
        if (!tableSchema17.equals(schema17)) {
            return new ValidationResult(false, "mail_rules(sh.haven.core.data.db.entities.MailRule).\n Expected:\n" + tableSchema17 + "\n Found:\n" + schema17);
        }
        LinkedHashMap columns17 = new LinkedHashMap();
        // Composite key: profileId takes primary key position 1 and folderId position 2, matching
        // PRIMARY KEY(`profileId`, `folderId`). Swapping the order in the DDL would change these
        // positions and fail validation.
        columns17.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 1, null, 1));
        columns17.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 2, null, 1));
        columns17.put("uidValidity", new TableInfo.Column("uidValidity", "INTEGER", true, 0, null, 1));
        columns17.put("lastSeenUid", new TableInfo.Column("lastSeenUid", "INTEGER", true, 0, null, 1));
        columns17.put("uidNext", new TableInfo.Column("uidNext", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys17 = SchemaBuilders.putColumnAndNewSet(columns17, "lastPolledAt", new TableInfo.Column("lastPolledAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema18 = new TableInfo("mail_watermarks", columns17, foreignKeys17, new LinkedHashSet());
        TableInfo schema18 = TableInfo.read(database, "mail_watermarks");
        if (!tableSchema18.equals(schema18)) {
            return new ValidationResult(false, "mail_watermarks(sh.haven.core.data.db.entities.MailWatermark).\n Expected:\n" + tableSchema18 + "\n Found:\n" + schema18);
        }
        LinkedHashMap columns18 = new LinkedHashMap();
        columns18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // ruleId is expected nullable here, in line with the DDL, while mail_rule_pending_actions
        // expects it NOT NULL.
        columns18.put("ruleId", new TableInfo.Column("ruleId", "TEXT", false, 0, null, 1));
        columns18.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        columns18.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
        columns18.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        columns18.put("messageSubject", new TableInfo.Column("messageSubject", "TEXT", false, 0, null, 1));
        columns18.put("firedAt", new TableInfo.Column("firedAt", "INTEGER", true, 0, null, 1));
        columns18.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        columns18.put("actionsCompletedMask", new TableInfo.Column("actionsCompletedMask", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys18 = SchemaBuilders.putColumnAndNewSet(columns18, "outcomeSummary", new TableInfo.Column("outcomeSummary", "TEXT", false, 0, null, 1));
        LinkedHashSet indices18 = new LinkedHashSet();
        // The three-column index lists profileId, folderId and uid in that order, each ascending,
        // matching the DDL; a different order here would make a separate index as far as the
        // comparison is concerned.
        indices18.add(new TableInfo.Index("index_mail_rule_firings_profileId_folderId_uid", false, CollectionsKt.listOf(new String[]{"profileId", "folderId", "uid"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));
        // Second index of mail_rule_firings, on ruleId alone.
        indices18.add(new TableInfo.Index("index_mail_rule_firings_ruleId", false, CollectionsKt.listOf("ruleId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema19 = new TableInfo("mail_rule_firings", columns18, foreignKeys18, indices18);
        TableInfo schema19 = TableInfo.read(database, "mail_rule_firings");
        if (!tableSchema19.equals(schema19)) {
            return new ValidationResult(false, "mail_rule_firings(sh.haven.core.data.db.entities.MailRuleFiring).\n Expected:\n" + tableSchema19 + "\n Found:\n" + schema19);
        }
        LinkedHashMap columns19 = new LinkedHashMap();
        columns19.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // NOT NULL ruleId, as declared in mail_rule_pending_actions.
        columns19.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 0, null, 1));
        columns19.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        columns19.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
        columns19.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        columns19.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        columns19.put("messageSubject", new TableInfo.Column("messageSubject", "TEXT", false, 0, null, 1));
        columns19.put("actionJson", new TableInfo.Column("actionJson", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys19 = SchemaBuilders.putColumnAndNewSet(columns19, "queuedAt", new TableInfo.Column("queuedAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema20 = new TableInfo("mail_rule_pending_actions", columns19, foreignKeys19, new LinkedHashSet());
        TableInfo schema20 = TableInfo.read(database, "mail_rule_pending_actions");
        if (!tableSchema20.equals(schema20)) {
            return new ValidationResult(false, "mail_rule_pending_actions(sh.haven.core.data.db.entities.MailRulePendingAction).\n Expected:\n" + tableSchema20 + "\n Found:\n" + schema20);
        }
        // Expected shape of standing_policies; argConstraintsJson is the only nullable column.
        LinkedHashMap columns20 = new LinkedHashMap();
        columns20.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns20.put("clientHint", new TableInfo.Column("clientHint", "TEXT", true, 0, null, 1));
        columns20.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        columns20.put("toolNamesJson", new TableInfo.Column("toolNamesJson", "TEXT", true, 0, null, 1));
        columns20.put("argConstraintsJson", new TableInfo.Column("argConstraintsJson", "TEXT", false, 0, null, 1));
        columns20.put("maxCallsPerMinute", new TableInfo.Column("maxCallsPerMinute", "INTEGER", true, 0, null, 1));
        columns20.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        columns20.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys20 = SchemaBuilders.putColumnAndNewSet(columns20, "enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema21 = new TableInfo("standing_policies", columns20, foreignKeys20, new LinkedHashSet());
        TableInfo schema21 = TableInfo.read(database, "standing_policies");
        if (!tableSchema21.equals(schema21)) {
            return new ValidationResult(false, "standing_policies(sh.haven.core.data.db.entities.StandingPolicy).\n Expected:\n" + tableSchema21 + "\n Found:\n" + schema21);
        }
        // Expected shape of age_identities; every column is NOT NULL.
        LinkedHashMap columns21 = new LinkedHashMap();
        columns21.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns21.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        columns21.put("recipient", new TableInfo.Column("recipient", "TEXT", true, 0, null, 1));
        columns21.put("secret", new TableInfo.Column("secret", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys21 = SchemaBuilders.putColumnAndNewSet(columns21, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema22 = new TableInfo("age_identities", columns21, foreignKeys21, new LinkedHashSet());
        TableInfo schema22 = TableInfo.read(database, "age_identities");
        if (!tableSchema22.equals(schema22)) {
            return new ValidationResult(false, "age_identities(sh.haven.core.data.db.entities.AgeIdentityEntity).\n Expected:\n" + tableSchema22 + "\n Found:\n" + schema22);
        }
        // Expected shape of ssh_identities; password and keyId are nullable.
        LinkedHashMap columns22 = new LinkedHashMap();
        columns22.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns22.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns22.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        columns22.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        columns22.put("keyId", new TableInfo.Column("keyId", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys22 = SchemaBuilders.putColumnAndNewSet(columns22, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema23 = new TableInfo("ssh_identities", columns22, foreignKeys22, new LinkedHashSet());
        TableInfo schema23 = TableInfo.read(database, "ssh_identities");
        if (!tableSchema23.equals(schema23)) {
            return new ValidationResult(false, "ssh_identities(sh.haven.core.data.db.entities.SshIdentity).\n Expected:\n" + tableSchema23 + "\n Found:\n" + schema23);
        }
        // Expected shape of chat_conversations, with no foreign key on profileId, matching the
        // DDL.
        LinkedHashMap columns23 = new LinkedHashMap();
        columns23.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns23.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        columns23.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns23.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        columns23.put("savedAt", new TableInfo.Column("savedAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys23 = SchemaBuilders.putColumnAndNewSet(columns23, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        TableInfo tableSchema24 = new TableInfo("chat_conversations", columns23, foreignKeys23, new LinkedHashSet());
        TableInfo schema24 = TableInfo.read(database, "chat_conversations");
        if (!tableSchema24.equals(schema24)) {
            return new ValidationResult(false, "chat_conversations(sh.haven.core.data.db.entities.ChatConversation).\n Expected:\n" + tableSchema24 + "\n Found:\n" + schema24);
        }
        // Last table checked, chat_messages, with its single index on conversationId and no
        // foreign keys.
        LinkedHashMap columns24 = new LinkedHashMap();
        columns24.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns24.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, 1));
        columns24.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        columns24.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        columns24.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        columns24.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys24 = SchemaBuilders.putColumnAndNewSet(columns24, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet indices24 = new LinkedHashSet();
        indices24.add(new TableInfo.Index("index_chat_messages_conversationId", false, CollectionsKt.listOf("conversationId"), CollectionsKt.listOf("ASC")));
        TableInfo tableSchema25 = new TableInfo("chat_messages", columns24, foreignKeys24, indices24);
        TableInfo schema25 = TableInfo.read(database, "chat_messages");
        if (!tableSchema25.equals(schema25)) {
            return new ValidationResult(false, "chat_messages(sh.haven.core.data.db.entities.ChatMessage).\n Expected:\n" + tableSchema25 + "\n Found:\n" + schema25);
        }
        // Reached only when all 25 comparisons have matched; a null message goes with a valid
        // result.
        return new ValidationResult(true, null);
    }
}
