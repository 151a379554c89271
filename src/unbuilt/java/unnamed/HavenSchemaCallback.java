package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Holds the schema version and identity hashes, and builds, drops, opens and checks the 25 app
 * tables. Each table's CREATE statement in createAllTables, its DROP in dropAllTables and its
 * expected TableSchema in onValidateSchema must agree column for column, or validation fails on
 * the next open.
 */
public abstract class HavenSchemaCallback {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    /**
     * Stores the three values unchanged. Nothing here checks them for null or range.
     */
    public HavenSchemaCallback(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Every statement uses IF NOT EXISTS, so a second run skips tables that already exist and
     * keeps their current shape. A table left in an older shape is not altered here;
     * onValidateSchema reports it instead.
     */
    public void createAllTables(Database database) {
        // Defaults written here ('' for authMethods and emailAuthMethods, 0 for the three flag
        // columns, 1 for requestPty) must appear with the same text in the matching ColumnInfo
        // entries below, quotes included.
        final String sqlConnection = "CREATE TABLE IF NOT EXISTS `connection_profiles` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `sshPassword` TEXT, `authType` TEXT NOT NULL, `keyId` TEXT, `authMethods` TEXT NOT NULL DEFAULT '', `totpConfirmBeforeSend` INTEGER NOT NULL DEFAULT 0, `ignoreSavedKeys` INTEGER NOT NULL DEFAULT 0, `colorTag` INTEGER NOT NULL, `lastConnected` INTEGER, `sortOrder` INTEGER NOT NULL, `connectionType` TEXT NOT NULL, `safTreeUri` TEXT, `destinationHash` TEXT, `reticulumHost` TEXT NOT NULL, `reticulumPort` INTEGER NOT NULL, `jumpProfileId` TEXT, `sshOptions` TEXT, `vncPort` INTEGER, `vncUsername` TEXT, `vncPassword` TEXT, `vncSshForward` INTEGER NOT NULL, `vncSshProfileId` TEXT, `vncColorDepth` TEXT NOT NULL, `sessionManager` TEXT, `useMosh` INTEGER NOT NULL, `useEternalTerminal` INTEGER NOT NULL, `etPort` INTEGER NOT NULL, `rdpPort` INTEGER NOT NULL, `rdpUsername` TEXT, `rdpDomain` TEXT, `rdpPassword` TEXT, `rdpSshForward` INTEGER NOT NULL, `rdpSshProfileId` TEXT, `rdpUseNla` INTEGER NOT NULL, `rdpColorDepth` INTEGER NOT NULL, `rdpClipboard` INTEGER NOT NULL, `rdpAudioMode` TEXT NOT NULL, `rdpSharedFolderUri` TEXT, `rdpLocation` INTEGER NOT NULL, `rdpCamera` INTEGER NOT NULL, `rdpMicrophone` INTEGER NOT NULL, `spicePort` INTEGER, `spicePassword` TEXT, `spiceSshForward` INTEGER NOT NULL, `spiceSshProfileId` TEXT, `keyboardLayout` TEXT, `glkvmPort` INTEGER, `glkvmPassword` TEXT, `glkvmTargetLayout` TEXT, `glkvmSshForward` INTEGER NOT NULL, `glkvmSshProfileId` TEXT, `smbPort` INTEGER NOT NULL, `smbShare` TEXT, `smbDomain` TEXT, `smbPassword` TEXT, `smbSshForward` INTEGER NOT NULL, `smbSshProfileId` TEXT, `proxyType` TEXT, `proxyHost` TEXT, `proxyPort` INTEGER NOT NULL, `proxyUser` TEXT, `proxyPassword` TEXT, `groupId` TEXT, `identityId` TEXT, `lastSessionName` TEXT, `disableAltScreen` INTEGER NOT NULL, `rcloneRemoteName` TEXT, `rcloneProvider` TEXT, `emailProvider` TEXT, `emailServer` TEXT, `emailSmtpServer` TEXT, `emailPort` INTEGER NOT NULL, `emailSmtpPort` INTEGER NOT NULL, `emailTls` INTEGER NOT NULL, `emailUsername` TEXT, `emailPassword` TEXT, `emailMailboxPassword` TEXT, `emailAuthMethods` TEXT NOT NULL DEFAULT '', `openaiPathPrefix` TEXT, `openaiApiKey` TEXT, `aiProtocol` TEXT, `aiRouteType` TEXT, `aiRouteProfileId` TEXT, `useAndroidShell` INTEGER NOT NULL, `localShellMode` TEXT, `localShellRoot` INTEGER NOT NULL DEFAULT 0, `localWorkingDir` TEXT, `localColorPrompt` INTEGER NOT NULL DEFAULT 0, `localCustomPs1` TEXT, `localShellCommand` TEXT, `prootDistroId` TEXT, `moshServerCommand` TEXT, `forwardAgent` INTEGER NOT NULL, `addressFamily` TEXT NOT NULL, `bindAddress` TEXT, `reticulumNetworkName` TEXT, `reticulumPassphrase` TEXT, `postLoginCommand` TEXT, `sessionCommandOverride` TEXT, `postLoginBeforeSessionManager` INTEGER NOT NULL, `remoteCommand` TEXT, `requestPty` INTEGER NOT NULL DEFAULT 1, `usbForwardVidPid` TEXT, `fileTransport` TEXT NOT NULL, `tunnelConfigId` TEXT, `terminalColorScheme` TEXT, `terminalBackgroundOpacity` REAL, `autoReconnect` INTEGER NOT NULL, `reconnectMaxAttempts` INTEGER NOT NULL, `reconnectOnNetworkChange` INTEGER NOT NULL, `tunnelOnly` INTEGER NOT NULL, `mcpEnabled` INTEGER NOT NULL, `portKnockSequence` TEXT, `portKnockDelayMs` INTEGER NOT NULL, `spaKey` TEXT, `spaKeyBase64` INTEGER NOT NULL, `spaHmacKey` TEXT, `spaHmacKeyBase64` INTEGER NOT NULL, `spaAccessSpec` TEXT, `spaAllowMode` TEXT NOT NULL, `spaExplicitIp` TEXT, `spaPort` INTEGER NOT NULL, `usbDriveSerial` TEXT, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlConnection);

        final String sqlGroups = "CREATE TABLE IF NOT EXISTS `connection_groups` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `colorTag` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `collapsed` INTEGER NOT NULL, `identityId` TEXT, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlGroups);

        // AUTOINCREMENT on the INTEGER key means a deleted id is not handed out again. The
        // validator expects the id type to be exactly INTEGER with primary-key position 1.
        final String sqlKnownHosts = "CREATE TABLE IF NOT EXISTS `known_hosts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostname` TEXT NOT NULL, `port` INTEGER NOT NULL, `keyType` TEXT NOT NULL, `publicKeyBase64` TEXT NOT NULL, `fingerprint` TEXT NOT NULL, `firstSeen` INTEGER NOT NULL)";
        ResultKt.runStatement(database, sqlKnownHosts);

        final String sqlKnownTls = "CREATE TABLE IF NOT EXISTS `known_tls_certs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostname` TEXT NOT NULL, `port` INTEGER NOT NULL, `sha256` TEXT NOT NULL, `firstSeen` INTEGER NOT NULL)";
        ResultKt.runStatement(database, sqlKnownTls);

        // The ON DELETE CASCADE on profileId removes a profile's log rows when that profile is
        // deleted, but only while SQLite foreign-key enforcement is on.
        final String sqlLogs = "CREATE TABLE IF NOT EXISTS `connection_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `status` TEXT NOT NULL, `details` TEXT, `verboseLog` TEXT, FOREIGN KEY(`profileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";
        ResultKt.runStatement(database, sqlLogs);
        // Indexing the child column lets SQLite find the rows to cascade without scanning the
        // whole log table. Its name, column and ASC order must match the IndexInfo in
        // onValidateSchema.
        final String sqlIndexLogsProfileId = "CREATE INDEX IF NOT EXISTS `index_connection_logs_profileId` ON `connection_logs` (`profileId`)";
        ResultKt.runStatement(database, sqlIndexLogsProfileId);

        final String sqlSshKeys = "CREATE TABLE IF NOT EXISTS `ssh_keys` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `keyType` TEXT NOT NULL, `privateKeyBytes` BLOB NOT NULL, `publicKeyOpenSsh` TEXT NOT NULL, `fingerprintSha256` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isEncrypted` INTEGER NOT NULL, `biometricProtected` INTEGER NOT NULL, `certificateBytes` BLOB, `caConfigId` TEXT, `certIssuedAt` INTEGER, `enabledForAuth` INTEGER NOT NULL, `passphraseEncrypted` TEXT, `hardwareAlias` TEXT, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlSshKeys);

        // This is the same cascade rule as connection_logs. Rules that point to a missing profile
        // are rejected on insert only while foreign keys are enforced.
        final String sqlPortForward = "CREATE TABLE IF NOT EXISTS `port_forward_rules` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `type` TEXT NOT NULL, `bindAddress` TEXT NOT NULL, `bindPort` INTEGER NOT NULL, `targetHost` TEXT NOT NULL, `targetPort` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";
        ResultKt.runStatement(database, sqlPortForward);
        final String sqlIndexPortForward = "CREATE INDEX IF NOT EXISTS `index_port_forward_rules_profileId` ON `port_forward_rules` (`profileId`)";
        ResultKt.runStatement(database, sqlIndexPortForward);

        final String sqlAudit = "CREATE TABLE IF NOT EXISTS `agent_audit_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `clientHint` TEXT, `method` TEXT NOT NULL, `toolName` TEXT, `argsJson` TEXT, `resultSummary` TEXT, `durationMs` INTEGER NOT NULL, `outcome` TEXT NOT NULL, `errorMessage` TEXT)";
        ResultKt.runStatement(database, sqlAudit);
        final String sqlIndexAudit = "CREATE INDEX IF NOT EXISTS `index_agent_audit_events_timestamp` ON `agent_audit_events` (`timestamp`)";
        ResultKt.runStatement(database, sqlIndexAudit);

        final String sqlTunnels = "CREATE TABLE IF NOT EXISTS `tunnel_configs` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, `configText` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, `ownerProfileId` TEXT, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlTunnels);

        final String sqlPaste = "CREATE TABLE IF NOT EXISTS `paste_queue_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `indexInBatch` INTEGER NOT NULL, `sourceBackendType` TEXT NOT NULL, `sourceProfileId` TEXT NOT NULL, `sourceRemoteName` TEXT, `sourcePath` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceSize` INTEGER NOT NULL, `sourceIsDirectory` INTEGER NOT NULL, `destBackendType` TEXT NOT NULL, `destProfileId` TEXT NOT NULL, `destRemote` TEXT, `destPath` TEXT NOT NULL, `isCut` INTEGER NOT NULL, `conflictAction` TEXT NOT NULL, `bytesTransferred` INTEGER NOT NULL, `status` TEXT NOT NULL, `lastError` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)";
        ResultKt.runStatement(database, sqlPaste);
        final String sqlIndexPaste = "CREATE INDEX IF NOT EXISTS `index_paste_queue_entries_status` ON `paste_queue_entries` (`status`)";
        ResultKt.runStatement(database, sqlIndexPaste);

        final String sqlWsProfile = "CREATE TABLE IF NOT EXISTS `workspace_profile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlWsProfile);

        // workspace_item has two parents with different delete rules. Deleting a workspace_profile
        // removes its items. Deleting a connection profile only nulls connectionProfileId, so that
        // column has to stay nullable; with NOT NULL, the SET NULL would break the delete.
        final String sqlWsItem = "CREATE TABLE IF NOT EXISTS `workspace_item` (`id` TEXT NOT NULL, `workspaceId` TEXT NOT NULL, `kind` TEXT NOT NULL, `connectionProfileId` TEXT, `path` TEXT, `sessionName` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workspaceId`) REFERENCES `workspace_profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`connectionProfileId`) REFERENCES `connection_profiles`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )";
        ResultKt.runStatement(database, sqlWsItem);

        // Both foreign-key columns of workspace_item get their own index so each parent's delete
        // action can find its child rows.
        final String sqlIndexWsWorkspaceId = "CREATE INDEX IF NOT EXISTS `index_workspace_item_workspaceId` ON `workspace_item` (`workspaceId`)";
        ResultKt.runStatement(database, sqlIndexWsWorkspaceId);

        final String sqlIndexWsProfileId = "CREATE INDEX IF NOT EXISTS `index_workspace_item_connectionProfileId` ON `workspace_item` (`connectionProfileId`)";
        ResultKt.runStatement(database, sqlIndexWsProfileId);

        final String sqlStepCa = "CREATE TABLE IF NOT EXISTS `step_ca_configs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `caUrl` TEXT NOT NULL, `oidcIssuer` TEXT NOT NULL, `oidcAuthUrl` TEXT NOT NULL, `oidcTokenUrl` TEXT NOT NULL, `oidcClientId` TEXT NOT NULL, `oidcClientSecret` TEXT, `provisioner` TEXT NOT NULL, `defaultPrincipals` TEXT NOT NULL, `rootCertPem` TEXT NOT NULL, `sshHostCaPublicKey` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlStepCa);

        final String sqlSyncProfiles = "CREATE TABLE IF NOT EXISTS `sync_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `srcFs` TEXT NOT NULL, `dstFs` TEXT NOT NULL, `mode` TEXT NOT NULL, `includePatterns` TEXT NOT NULL, `excludePatterns` TEXT NOT NULL, `minSize` TEXT, `maxSize` TEXT, `bandwidthLimit` TEXT, `createdAt` INTEGER NOT NULL, `lastRunAt` INTEGER, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlSyncProfiles);

        final String sqlProotLog = "CREATE TABLE IF NOT EXISTS `proot_install_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distroId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `phase` TEXT NOT NULL, `deId` TEXT, `exit` INTEGER, `ok` INTEGER NOT NULL, `message` TEXT, `logTail` TEXT)";
        ResultKt.runStatement(database, sqlProotLog);
        final String sqlIndexProotLog = "CREATE INDEX IF NOT EXISTS `index_proot_install_log_distroId` ON `proot_install_log` (`distroId`)";
        ResultKt.runStatement(database, sqlIndexProotLog);

        // Rows inserted without these columns get algorithm 'SHA1', 6 digits and a 30-second
        // period. The validator expects the same default text: "'SHA1'" with its quotes, and "6"
        // and "30" bare.
        final String sqlTotp = "CREATE TABLE IF NOT EXISTS `totp_secrets` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `secret` TEXT NOT NULL, `issuer` TEXT, `accountName` TEXT, `algorithm` TEXT NOT NULL DEFAULT 'SHA1', `digits` INTEGER NOT NULL DEFAULT 6, `periodSeconds` INTEGER NOT NULL DEFAULT 30, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlTotp);

        final String sqlMailRules = "CREATE TABLE IF NOT EXISTS `mail_rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `accountProfileId` TEXT, `folderId` TEXT NOT NULL, `criteriaJson` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `stopOnMatch` INTEGER NOT NULL, `notifyOnFire` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastFiredAt` INTEGER, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlMailRules);

        // The key is composite, in the order profileId then folderId. The validator records that
        // order as primary-key positions 1 and 2, so reordering the key here means changing both
        // entries.
        final String sqlMailWatermarks = "CREATE TABLE IF NOT EXISTS `mail_watermarks` (`profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uidValidity` INTEGER NOT NULL, `lastSeenUid` INTEGER NOT NULL, `uidNext` INTEGER, `lastPolledAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `folderId`))";
        ResultKt.runStatement(database, sqlMailWatermarks);

        // ruleId is nullable and has no foreign key. A firing row can therefore exist without a
        // matching mail_rules row.
        final String sqlMailFirings = "CREATE TABLE IF NOT EXISTS `mail_rule_firings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ruleId` TEXT, `profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `messageSubject` TEXT, `firedAt` INTEGER NOT NULL, `kind` TEXT NOT NULL, `actionsCompletedMask` INTEGER NOT NULL, `outcomeSummary` TEXT)";
        ResultKt.runStatement(database, sqlMailFirings);
        // The column order profileId, folderId, uid is part of the index definition. The validator
        // lists the same three names with three ASC entries, one per column.
        final String sqlMailFiringsIndex1 = "CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_profileId_folderId_uid` ON `mail_rule_firings` (`profileId`, `folderId`, `uid`)";
        ResultKt.runStatement(database, sqlMailFiringsIndex1);
        final String sqlMailFiringsIndex2 = "CREATE INDEX IF NOT EXISTS `index_mail_rule_firings_ruleId` ON `mail_rule_firings` (`ruleId`)";
        ResultKt.runStatement(database, sqlMailFiringsIndex2);

        final String sqlMailPending = "CREATE TABLE IF NOT EXISTS `mail_rule_pending_actions` (`id` TEXT NOT NULL, `ruleId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `messageSubject` TEXT, `actionJson` TEXT NOT NULL, `queuedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlMailPending);

        final String sqlStandingPolicies = "CREATE TABLE IF NOT EXISTS `standing_policies` (`id` TEXT NOT NULL, `clientHint` TEXT NOT NULL, `description` TEXT NOT NULL, `toolNamesJson` TEXT NOT NULL, `argConstraintsJson` TEXT, `maxCallsPerMinute` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlStandingPolicies);

        final String sqlAgeIdentities = "CREATE TABLE IF NOT EXISTS `age_identities` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `recipient` TEXT NOT NULL, `secret` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlAgeIdentities);

        final String sqlSshIdentities = "CREATE TABLE IF NOT EXISTS `ssh_identities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT, `keyId` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlSshIdentities);

        final String sqlChatConversations = "CREATE TABLE IF NOT EXISTS `chat_conversations` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlChatConversations);

        final String sqlChatMessages = "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `model` TEXT, `attachments` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        ResultKt.runStatement(database, sqlChatMessages);
        final String sqlIndexChatMessages = "CREATE INDEX IF NOT EXISTS `index_chat_messages_conversationId` ON `chat_messages` (`conversationId`)";
        ResultKt.runStatement(database, sqlIndexChatMessages);

        // room_master_table is created last and is the only table without backquoted names.
        // dropAllTables never drops it.
        final String sqlRoomMaster = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        ResultKt.runStatement(database, sqlRoomMaster);

        // The row id is fixed at 42 and the statement is INSERT OR REPLACE. Running this again
        // overwrites that one row instead of adding another.
        final String sqlInsertMaster =
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3d350a3937c9b25a06db9ff49f846dc')";
        ResultKt.runStatement(database, sqlInsertMaster);
    }

    /**
     * Drops the same 25 tables that createAllTables makes. IF EXISTS makes each drop a no-op when
     * that table is missing. room_master_table and its row are not touched here.
     */
    public void dropAllTables(Database database) {
        // connection_profiles is dropped before the tables that reference it. With foreign-key
        // enforcement on, SQLite first deletes its rows implicitly, which fires the child tables'
        // CASCADE and SET NULL actions before those tables are dropped too.
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `connection_profiles`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `connection_groups`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `known_hosts`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `known_tls_certs`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `connection_logs`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `ssh_keys`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `port_forward_rules`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `agent_audit_events`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `tunnel_configs`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `paste_queue_entries`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `workspace_profile`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `workspace_item`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `step_ca_configs`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `sync_profiles`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `proot_install_log`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `totp_secrets`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `mail_rules`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `mail_watermarks`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `mail_rule_firings`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `mail_rule_pending_actions`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `standing_policies`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `age_identities`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `ssh_identities`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `chat_conversations`");
        ResultKt.runStatement(database, "DROP TABLE IF EXISTS `chat_messages`");
    }

    public void onCreate(Database database) {
    }

    /**
     * Always throws, so any code path that reaches this method ends with IllegalStateException.
     */
    public void onDowngrade(Database database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPreMigrate(Database database) {
    }

    /**
     * Runs on every open, after the schema checks have passed.
     */
    public void onOpen(Database database) {
        CloseUtils.ensureIdentity(database);
    }

    // Compares each table's expected schema with the one read from the database; the first mismatch fails.
    public ValidationResult onValidateSchema(Database database) {
        // In each expected ColumnInfo, the first argument is the column's primary-key position (0
        // when it is not part of the key). Then come the name, the declared type, the default text
        // or null, and whether the column is NOT NULL.
        LinkedHashMap columns = new LinkedHashMap();
        // id is the single-column key, so its position is 1. Every other column of this table uses
        // 0.
        columns.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns.put("host", new ColumnInfo(0, 1, "host", "TEXT", null, true));
        columns.put("port", new ColumnInfo(0, 1, "port", "INTEGER", null, true));
        columns.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, true));
        // false here matches the missing NOT NULL on sshPassword in the CREATE statement. Changing
        // either one without the other fails validation.
        columns.put("sshPassword", new ColumnInfo(0, 1, "sshPassword", "TEXT", null, false));
        columns.put("authType", new ColumnInfo(0, 1, "authType", "TEXT", null, true));
        columns.put("keyId", new ColumnInfo(0, 1, "keyId", "TEXT", null, false));
        // The default is kept as the SQL text "''" (two quote characters), not as an empty Java
        // string, so it matches DEFAULT '' in the CREATE statement.
        columns.put("authMethods", new ColumnInfo(0, 1, "authMethods", "TEXT", "''", true));
        columns.put("totpConfirmBeforeSend", new ColumnInfo(0, 1, "totpConfirmBeforeSend", "INTEGER", "0", true));
        columns.put("ignoreSavedKeys", new ColumnInfo(0, 1, "ignoreSavedKeys", "INTEGER", "0", true));
        columns.put("colorTag", new ColumnInfo(0, 1, "colorTag", "INTEGER", null, true));
        columns.put("lastConnected", new ColumnInfo(0, 1, "lastConnected", "INTEGER", null, false));
        columns.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        columns.put("connectionType", new ColumnInfo(0, 1, "connectionType", "TEXT", null, true));
        columns.put("safTreeUri", new ColumnInfo(0, 1, "safTreeUri", "TEXT", null, false));
        columns.put("destinationHash", new ColumnInfo(0, 1, "destinationHash", "TEXT", null, false));
        columns.put("reticulumHost", new ColumnInfo(0, 1, "reticulumHost", "TEXT", null, true));
        columns.put("reticulumPort", new ColumnInfo(0, 1, "reticulumPort", "INTEGER", null, true));
        columns.put("jumpProfileId", new ColumnInfo(0, 1, "jumpProfileId", "TEXT", null, false));
        columns.put("sshOptions", new ColumnInfo(0, 1, "sshOptions", "TEXT", null, false));
        columns.put("vncPort", new ColumnInfo(0, 1, "vncPort", "INTEGER", null, false));
        columns.put("vncUsername", new ColumnInfo(0, 1, "vncUsername", "TEXT", null, false));
        columns.put("vncPassword", new ColumnInfo(0, 1, "vncPassword", "TEXT", null, false));
        columns.put("vncSshForward", new ColumnInfo(0, 1, "vncSshForward", "INTEGER", null, true));
        columns.put("vncSshProfileId", new ColumnInfo(0, 1, "vncSshProfileId", "TEXT", null, false));
        columns.put("vncColorDepth", new ColumnInfo(0, 1, "vncColorDepth", "TEXT", null, true));
        columns.put("sessionManager", new ColumnInfo(0, 1, "sessionManager", "TEXT", null, false));
        columns.put("useMosh", new ColumnInfo(0, 1, "useMosh", "INTEGER", null, true));
        columns.put("useEternalTerminal", new ColumnInfo(0, 1, "useEternalTerminal", "INTEGER", null, true));
        columns.put("etPort", new ColumnInfo(0, 1, "etPort", "INTEGER", null, true));
        columns.put("rdpPort", new ColumnInfo(0, 1, "rdpPort", "INTEGER", null, true));
        columns.put("rdpUsername", new ColumnInfo(0, 1, "rdpUsername", "TEXT", null, false));
        columns.put("rdpDomain", new ColumnInfo(0, 1, "rdpDomain", "TEXT", null, false));
        columns.put("rdpPassword", new ColumnInfo(0, 1, "rdpPassword", "TEXT", null, false));
        columns.put("rdpSshForward", new ColumnInfo(0, 1, "rdpSshForward", "INTEGER", null, true));
        columns.put("rdpSshProfileId", new ColumnInfo(0, 1, "rdpSshProfileId", "TEXT", null, false));
        columns.put("rdpUseNla", new ColumnInfo(0, 1, "rdpUseNla", "INTEGER", null, true));
        columns.put("rdpColorDepth", new ColumnInfo(0, 1, "rdpColorDepth", "INTEGER", null, true));
        columns.put("rdpClipboard", new ColumnInfo(0, 1, "rdpClipboard", "INTEGER", null, true));
        columns.put("rdpAudioMode", new ColumnInfo(0, 1, "rdpAudioMode", "TEXT", null, true));
        columns.put("rdpSharedFolderUri", new ColumnInfo(0, 1, "rdpSharedFolderUri", "TEXT", null, false));
        columns.put("rdpLocation", new ColumnInfo(0, 1, "rdpLocation", "INTEGER", null, true));
        columns.put("rdpCamera", new ColumnInfo(0, 1, "rdpCamera", "INTEGER", null, true));
        columns.put("rdpMicrophone", new ColumnInfo(0, 1, "rdpMicrophone", "INTEGER", null, true));
        columns.put("spicePort", new ColumnInfo(0, 1, "spicePort", "INTEGER", null, false));
        columns.put("spicePassword", new ColumnInfo(0, 1, "spicePassword", "TEXT", null, false));
        columns.put("spiceSshForward", new ColumnInfo(0, 1, "spiceSshForward", "INTEGER", null, true));
        columns.put("spiceSshProfileId", new ColumnInfo(0, 1, "spiceSshProfileId", "TEXT", null, false));
        columns.put("keyboardLayout", new ColumnInfo(0, 1, "keyboardLayout", "TEXT", null, false));
        columns.put("glkvmPort", new ColumnInfo(0, 1, "glkvmPort", "INTEGER", null, false));
        columns.put("glkvmPassword", new ColumnInfo(0, 1, "glkvmPassword", "TEXT", null, false));
        columns.put("glkvmTargetLayout", new ColumnInfo(0, 1, "glkvmTargetLayout", "TEXT", null, false));
        columns.put("glkvmSshForward", new ColumnInfo(0, 1, "glkvmSshForward", "INTEGER", null, true));
        columns.put("glkvmSshProfileId", new ColumnInfo(0, 1, "glkvmSshProfileId", "TEXT", null, false));
        columns.put("smbPort", new ColumnInfo(0, 1, "smbPort", "INTEGER", null, true));
        columns.put("smbShare", new ColumnInfo(0, 1, "smbShare", "TEXT", null, false));
        columns.put("smbDomain", new ColumnInfo(0, 1, "smbDomain", "TEXT", null, false));
        columns.put("smbPassword", new ColumnInfo(0, 1, "smbPassword", "TEXT", null, false));
        columns.put("smbSshForward", new ColumnInfo(0, 1, "smbSshForward", "INTEGER", null, true));
        columns.put("smbSshProfileId", new ColumnInfo(0, 1, "smbSshProfileId", "TEXT", null, false));
        columns.put("proxyType", new ColumnInfo(0, 1, "proxyType", "TEXT", null, false));
        columns.put("proxyHost", new ColumnInfo(0, 1, "proxyHost", "TEXT", null, false));
        columns.put("proxyPort", new ColumnInfo(0, 1, "proxyPort", "INTEGER", null, true));
        columns.put("proxyUser", new ColumnInfo(0, 1, "proxyUser", "TEXT", null, false));
        columns.put("proxyPassword", new ColumnInfo(0, 1, "proxyPassword", "TEXT", null, false));
        columns.put("groupId", new ColumnInfo(0, 1, "groupId", "TEXT", null, false));
        columns.put("identityId", new ColumnInfo(0, 1, "identityId", "TEXT", null, false));
        columns.put("lastSessionName", new ColumnInfo(0, 1, "lastSessionName", "TEXT", null, false));
        columns.put("disableAltScreen", new ColumnInfo(0, 1, "disableAltScreen", "INTEGER", null, true));
        columns.put("rcloneRemoteName", new ColumnInfo(0, 1, "rcloneRemoteName", "TEXT", null, false));
        columns.put("rcloneProvider", new ColumnInfo(0, 1, "rcloneProvider", "TEXT", null, false));
        columns.put("emailProvider", new ColumnInfo(0, 1, "emailProvider", "TEXT", null, false));
        columns.put("emailServer", new ColumnInfo(0, 1, "emailServer", "TEXT", null, false));
        columns.put("emailSmtpServer", new ColumnInfo(0, 1, "emailSmtpServer", "TEXT", null, false));
        columns.put("emailPort", new ColumnInfo(0, 1, "emailPort", "INTEGER", null, true));
        columns.put("emailSmtpPort", new ColumnInfo(0, 1, "emailSmtpPort", "INTEGER", null, true));
        columns.put("emailTls", new ColumnInfo(0, 1, "emailTls", "INTEGER", null, true));
        columns.put("emailUsername", new ColumnInfo(0, 1, "emailUsername", "TEXT", null, false));
        columns.put("emailPassword", new ColumnInfo(0, 1, "emailPassword", "TEXT", null, false));
        columns.put("emailMailboxPassword", new ColumnInfo(0, 1, "emailMailboxPassword", "TEXT", null, false));
        columns.put("emailAuthMethods", new ColumnInfo(0, 1, "emailAuthMethods", "TEXT", "''", true));
        columns.put("openaiPathPrefix", new ColumnInfo(0, 1, "openaiPathPrefix", "TEXT", null, false));
        columns.put("openaiApiKey", new ColumnInfo(0, 1, "openaiApiKey", "TEXT", null, false));
        columns.put("aiProtocol", new ColumnInfo(0, 1, "aiProtocol", "TEXT", null, false));
        columns.put("aiRouteType", new ColumnInfo(0, 1, "aiRouteType", "TEXT", null, false));
        columns.put("aiRouteProfileId", new ColumnInfo(0, 1, "aiRouteProfileId", "TEXT", null, false));
        columns.put("useAndroidShell", new ColumnInfo(0, 1, "useAndroidShell", "INTEGER", null, true));
        columns.put("localShellMode", new ColumnInfo(0, 1, "localShellMode", "TEXT", null, false));
        // localShellRoot and localColorPrompt carry default "0" because their CREATE entries say
        // DEFAULT 0. The other NOT NULL integer flags have no default and pass null.
        columns.put("localShellRoot", new ColumnInfo(0, 1, "localShellRoot", "INTEGER", "0", true));
        columns.put("localWorkingDir", new ColumnInfo(0, 1, "localWorkingDir", "TEXT", null, false));
        columns.put("localColorPrompt", new ColumnInfo(0, 1, "localColorPrompt", "INTEGER", "0", true));
        columns.put("localCustomPs1", new ColumnInfo(0, 1, "localCustomPs1", "TEXT", null, false));
        columns.put("localShellCommand", new ColumnInfo(0, 1, "localShellCommand", "TEXT", null, false));
        columns.put("prootDistroId", new ColumnInfo(0, 1, "prootDistroId", "TEXT", null, false));
        columns.put("moshServerCommand", new ColumnInfo(0, 1, "moshServerCommand", "TEXT", null, false));
        columns.put("forwardAgent", new ColumnInfo(0, 1, "forwardAgent", "INTEGER", null, true));
        columns.put("addressFamily", new ColumnInfo(0, 1, "addressFamily", "TEXT", null, true));
        columns.put("bindAddress", new ColumnInfo(0, 1, "bindAddress", "TEXT", null, false));
        columns.put("reticulumNetworkName", new ColumnInfo(0, 1, "reticulumNetworkName", "TEXT", null, false));
        columns.put("reticulumPassphrase", new ColumnInfo(0, 1, "reticulumPassphrase", "TEXT", null, false));
        columns.put("postLoginCommand", new ColumnInfo(0, 1, "postLoginCommand", "TEXT", null, false));
        columns.put("sessionCommandOverride", new ColumnInfo(0, 1, "sessionCommandOverride", "TEXT", null, false));
        columns.put("postLoginBeforeSessionManager", new ColumnInfo(0, 1, "postLoginBeforeSessionManager", "INTEGER", null, true));
        columns.put("remoteCommand", new ColumnInfo(0, 1, "remoteCommand", "TEXT", null, false));
        // requestPty is the only column in this table whose default is "1".
        columns.put("requestPty", new ColumnInfo(0, 1, "requestPty", "INTEGER", "1", true));
        columns.put("usbForwardVidPid", new ColumnInfo(0, 1, "usbForwardVidPid", "TEXT", null, false));
        columns.put("fileTransport", new ColumnInfo(0, 1, "fileTransport", "TEXT", null, true));
        columns.put("tunnelConfigId", new ColumnInfo(0, 1, "tunnelConfigId", "TEXT", null, false));
        columns.put("terminalColorScheme", new ColumnInfo(0, 1, "terminalColorScheme", "TEXT", null, false));
        // terminalBackgroundOpacity is the only REAL column here. The expected type string must be
        // "REAL" to match the CREATE statement.
        columns.put("terminalBackgroundOpacity", new ColumnInfo(0, 1, "terminalBackgroundOpacity", "REAL", null, false));
        columns.put("autoReconnect", new ColumnInfo(0, 1, "autoReconnect", "INTEGER", null, true));
        columns.put("reconnectMaxAttempts", new ColumnInfo(0, 1, "reconnectMaxAttempts", "INTEGER", null, true));
        columns.put("reconnectOnNetworkChange", new ColumnInfo(0, 1, "reconnectOnNetworkChange", "INTEGER", null, true));
        columns.put("tunnelOnly", new ColumnInfo(0, 1, "tunnelOnly", "INTEGER", null, true));
        columns.put("mcpEnabled", new ColumnInfo(0, 1, "mcpEnabled", "INTEGER", null, true));
        columns.put("portKnockSequence", new ColumnInfo(0, 1, "portKnockSequence", "TEXT", null, false));
        columns.put("portKnockDelayMs", new ColumnInfo(0, 1, "portKnockDelayMs", "INTEGER", null, true));
        columns.put("spaKey", new ColumnInfo(0, 1, "spaKey", "TEXT", null, false));
        columns.put("spaKeyBase64", new ColumnInfo(0, 1, "spaKeyBase64", "INTEGER", null, true));
        columns.put("spaHmacKey", new ColumnInfo(0, 1, "spaHmacKey", "TEXT", null, false));
        columns.put("spaHmacKeyBase64", new ColumnInfo(0, 1, "spaHmacKeyBase64", "INTEGER", null, true));
        columns.put("spaAccessSpec", new ColumnInfo(0, 1, "spaAccessSpec", "TEXT", null, false));
        columns.put("spaAllowMode", new ColumnInfo(0, 1, "spaAllowMode", "TEXT", null, true));
        columns.put("spaExplicitIp", new ColumnInfo(0, 1, "spaExplicitIp", "TEXT", null, false));
        columns.put("spaPort", new ColumnInfo(0, 1, "spaPort", "INTEGER", null, true));
        // The last column of each table goes in through putColumnAndNewSet. The set it returns is
        // then used as that table's foreign-key set, and any ForeignKeyInfo entries are added to
        // it afterwards.
        LinkedHashSet foreignKeys = SchemaBuilders.putColumnAndNewSet(columns, "usbDriveSerial", new ColumnInfo(0, 1, "usbDriveSerial", "TEXT", null, false));
        // This table declares no indices, so an empty set is passed. An index added to the CREATE
        // side must also be listed here.
        TableSchema tableSchema = new TableSchema("connection_profiles", columns, foreignKeys, new LinkedHashSet());
        TableSchema schema = CoroutineContexts.readTableInfo(database, "connection_profiles");
        // Any difference in columns, foreign keys or indices returns a failed result at once, and
        // the tables after this one are not checked.
        if (!tableSchema.equals(schema)) {
            // The message puts the table name and its entity class first, then the expected schema
            // after "Expected:" and the schema read from the database after "Found:", each on its
            // own line.
            return new ValidationResult(false, HashUtils.buildMessage("connection_profiles(sh.haven.core.data.db.entities.ConnectionProfile).\n Expected:\n", tableSchema, "\n Found:\n", schema));
        }
        // connection_groups has no foreign key on identityId. Its foreign-key set gets no
        // additions after the last column is put.
        LinkedHashMap columns1 = new LinkedHashMap();
        columns1.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns1.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns1.put("colorTag", new ColumnInfo(0, 1, "colorTag", "INTEGER", null, true));
        columns1.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        columns1.put("collapsed", new ColumnInfo(0, 1, "collapsed", "INTEGER", null, true));
        LinkedHashSet foreignKeys1 = SchemaBuilders.putColumnAndNewSet(columns1, "identityId", new ColumnInfo(0, 1, "identityId", "TEXT", null, false));
        TableSchema tableSchema2 = new TableSchema("connection_groups", columns1, foreignKeys1, new LinkedHashSet());
        TableSchema schema2 = CoroutineContexts.readTableInfo(database, "connection_groups");
        if (!tableSchema2.equals(schema2)) {
            return new ValidationResult(false, HashUtils.buildMessage("connection_groups(sh.haven.core.data.db.entities.ConnectionGroup).\n Expected:\n", tableSchema2, "\n Found:\n", schema2));
        }
        LinkedHashMap columns2 = new LinkedHashMap();
        // known_hosts uses an INTEGER AUTOINCREMENT key. Its id entry uses type "INTEGER", where
        // the TEXT-keyed tables use "TEXT".
        columns2.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns2.put("hostname", new ColumnInfo(0, 1, "hostname", "TEXT", null, true));
        columns2.put("port", new ColumnInfo(0, 1, "port", "INTEGER", null, true));
        columns2.put("keyType", new ColumnInfo(0, 1, "keyType", "TEXT", null, true));
        columns2.put("publicKeyBase64", new ColumnInfo(0, 1, "publicKeyBase64", "TEXT", null, true));
        columns2.put("fingerprint", new ColumnInfo(0, 1, "fingerprint", "TEXT", null, true));
        LinkedHashSet foreignKeys2 = SchemaBuilders.putColumnAndNewSet(columns2, "firstSeen", new ColumnInfo(0, 1, "firstSeen", "INTEGER", null, true));
        TableSchema tableSchema3 = new TableSchema("known_hosts", columns2, foreignKeys2, new LinkedHashSet());
        TableSchema schema3 = CoroutineContexts.readTableInfo(database, "known_hosts");
        if (!tableSchema3.equals(schema3)) {
            return new ValidationResult(false, HashUtils.buildMessage("known_hosts(sh.haven.core.data.db.entities.KnownHost).\n Expected:\n", tableSchema3, "\n Found:\n", schema3));
        }
        LinkedHashMap columns3 = new LinkedHashMap();
        columns3.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns3.put("hostname", new ColumnInfo(0, 1, "hostname", "TEXT", null, true));
        columns3.put("port", new ColumnInfo(0, 1, "port", "INTEGER", null, true));
        columns3.put("sha256", new ColumnInfo(0, 1, "sha256", "TEXT", null, true));
        LinkedHashSet foreignKeys3 = SchemaBuilders.putColumnAndNewSet(columns3, "firstSeen", new ColumnInfo(0, 1, "firstSeen", "INTEGER", null, true));
        TableSchema tableSchema4 = new TableSchema("known_tls_certs", columns3, foreignKeys3, new LinkedHashSet());
        TableSchema schema4 = CoroutineContexts.readTableInfo(database, "known_tls_certs");
        if (!tableSchema4.equals(schema4)) {
            return new ValidationResult(false, HashUtils.buildMessage("known_tls_certs(sh.haven.core.data.db.entities.KnownTlsCert).\n Expected:\n", tableSchema4, "\n Found:\n", schema4));
        }
        LinkedHashMap columns4 = new LinkedHashMap();
        columns4.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns4.put("profileId", new ColumnInfo(0, 1, "profileId", "TEXT", null, true));
        columns4.put("timestamp", new ColumnInfo(0, 1, "timestamp", "INTEGER", null, true));
        columns4.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
        columns4.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        columns4.put("details", new ColumnInfo(0, 1, "details", "TEXT", null, false));
        LinkedHashSet foreignKeys4 = SchemaBuilders.putColumnAndNewSet(columns4, "verboseLog", new ColumnInfo(0, 1, "verboseLog", "TEXT", null, false));
        // Argument order is parent table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns. For example, "CASCADE" then "NO ACTION" matches ON UPDATE NO ACTION ON
        // DELETE CASCADE in the CREATE statement.
        foreignKeys4.add(new ForeignKeyInfo("connection_profiles", "CASCADE", "NO ACTION", ListUtils.listOfOne("profileId"), ListUtils.listOfOne("id")));
        LinkedHashSet indices4 = new LinkedHashSet();
        // false marks the index as non-unique, matching the plain CREATE INDEX. There is one "ASC"
        // entry per indexed column.
        indices4.add(new IndexInfo("index_connection_logs_profileId", false, ListUtils.listOfOne("profileId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema5 = new TableSchema("connection_logs", columns4, foreignKeys4, indices4);
        TableSchema schema5 = CoroutineContexts.readTableInfo(database, "connection_logs");
        if (!tableSchema5.equals(schema5)) {
            return new ValidationResult(false, HashUtils.buildMessage("connection_logs(sh.haven.core.data.db.entities.ConnectionLog).\n Expected:\n", tableSchema5, "\n Found:\n", schema5));
        }
        LinkedHashMap columns5 = new LinkedHashMap();
        columns5.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns5.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns5.put("keyType", new ColumnInfo(0, 1, "keyType", "TEXT", null, true));
        // privateKeyBytes is NOT NULL BLOB, while certificateBytes below is nullable BLOB. Both
        // the type and the flag must match the CREATE statement.
        columns5.put("privateKeyBytes", new ColumnInfo(0, 1, "privateKeyBytes", "BLOB", null, true));
        columns5.put("publicKeyOpenSsh", new ColumnInfo(0, 1, "publicKeyOpenSsh", "TEXT", null, true));
        columns5.put("fingerprintSha256", new ColumnInfo(0, 1, "fingerprintSha256", "TEXT", null, true));
        columns5.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        columns5.put("isEncrypted", new ColumnInfo(0, 1, "isEncrypted", "INTEGER", null, true));
        columns5.put("biometricProtected", new ColumnInfo(0, 1, "biometricProtected", "INTEGER", null, true));
        columns5.put("certificateBytes", new ColumnInfo(0, 1, "certificateBytes", "BLOB", null, false));
        columns5.put("caConfigId", new ColumnInfo(0, 1, "caConfigId", "TEXT", null, false));
        columns5.put("certIssuedAt", new ColumnInfo(0, 1, "certIssuedAt", "INTEGER", null, false));
        columns5.put("enabledForAuth", new ColumnInfo(0, 1, "enabledForAuth", "INTEGER", null, true));
        columns5.put("passphraseEncrypted", new ColumnInfo(0, 1, "passphraseEncrypted", "TEXT", null, false));
        LinkedHashSet foreignKeys5 = SchemaBuilders.putColumnAndNewSet(columns5, "hardwareAlias", new ColumnInfo(0, 1, "hardwareAlias", "TEXT", null, false));
        TableSchema tableSchema6 = new TableSchema("ssh_keys", columns5, foreignKeys5, new LinkedHashSet());
        TableSchema schema6 = CoroutineContexts.readTableInfo(database, "ssh_keys");
        if (!tableSchema6.equals(schema6)) {
            return new ValidationResult(false, HashUtils.buildMessage("ssh_keys(sh.haven.core.data.db.entities.SshKey).\n Expected:\n", tableSchema6, "\n Found:\n", schema6));
        }
        LinkedHashMap columns6 = new LinkedHashMap();
        columns6.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns6.put("profileId", new ColumnInfo(0, 1, "profileId", "TEXT", null, true));
        columns6.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        columns6.put("bindAddress", new ColumnInfo(0, 1, "bindAddress", "TEXT", null, true));
        columns6.put("bindPort", new ColumnInfo(0, 1, "bindPort", "INTEGER", null, true));
        columns6.put("targetHost", new ColumnInfo(0, 1, "targetHost", "TEXT", null, true));
        columns6.put("targetPort", new ColumnInfo(0, 1, "targetPort", "INTEGER", null, true));
        LinkedHashSet foreignKeys6 = SchemaBuilders.putColumnAndNewSet(columns6, "enabled", new ColumnInfo(0, 1, "enabled", "INTEGER", null, true));
        foreignKeys6.add(new ForeignKeyInfo("connection_profiles", "CASCADE", "NO ACTION", ListUtils.listOfOne("profileId"), ListUtils.listOfOne("id")));
        LinkedHashSet indices6 = new LinkedHashSet();
        indices6.add(new IndexInfo("index_port_forward_rules_profileId", false, ListUtils.listOfOne("profileId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema7 = new TableSchema("port_forward_rules", columns6, foreignKeys6, indices6);
        TableSchema schema7 = CoroutineContexts.readTableInfo(database, "port_forward_rules");
        if (!tableSchema7.equals(schema7)) {
            return new ValidationResult(false, HashUtils.buildMessage("port_forward_rules(sh.haven.core.data.db.entities.PortForwardRule).\n Expected:\n", tableSchema7, "\n Found:\n", schema7));
        }
        LinkedHashMap columns7 = new LinkedHashMap();
        columns7.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns7.put("timestamp", new ColumnInfo(0, 1, "timestamp", "INTEGER", null, true));
        columns7.put("clientHint", new ColumnInfo(0, 1, "clientHint", "TEXT", null, false));
        columns7.put("method", new ColumnInfo(0, 1, "method", "TEXT", null, true));
        columns7.put("toolName", new ColumnInfo(0, 1, "toolName", "TEXT", null, false));
        columns7.put("argsJson", new ColumnInfo(0, 1, "argsJson", "TEXT", null, false));
        columns7.put("resultSummary", new ColumnInfo(0, 1, "resultSummary", "TEXT", null, false));
        columns7.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
        columns7.put("outcome", new ColumnInfo(0, 1, "outcome", "TEXT", null, true));
        LinkedHashSet foreignKeys7 = SchemaBuilders.putColumnAndNewSet(columns7, "errorMessage", new ColumnInfo(0, 1, "errorMessage", "TEXT", null, false));
        LinkedHashSet indices7 = new LinkedHashSet();
        indices7.add(new IndexInfo("index_agent_audit_events_timestamp", false, ListUtils.listOfOne("timestamp"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema8 = new TableSchema("agent_audit_events", columns7, foreignKeys7, indices7);
        TableSchema schema8 = CoroutineContexts.readTableInfo(database, "agent_audit_events");
        if (!tableSchema8.equals(schema8)) {
            return new ValidationResult(false, HashUtils.buildMessage("agent_audit_events(sh.haven.core.data.db.entities.AgentAuditEvent).\n Expected:\n", tableSchema8, "\n Found:\n", schema8));
        }
        LinkedHashMap columns8 = new LinkedHashMap();
        columns8.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns8.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns8.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        // configText is declared BLOB even though its name ends in Text. The expected type has to
        // stay "BLOB" to match the CREATE statement.
        columns8.put("configText", new ColumnInfo(0, 1, "configText", "BLOB", null, true));
        columns8.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys8 = SchemaBuilders.putColumnAndNewSet(columns8, "ownerProfileId", new ColumnInfo(0, 1, "ownerProfileId", "TEXT", null, false));
        TableSchema tableSchema9 = new TableSchema("tunnel_configs", columns8, foreignKeys8, new LinkedHashSet());
        TableSchema schema9 = CoroutineContexts.readTableInfo(database, "tunnel_configs");
        if (!tableSchema9.equals(schema9)) {
            return new ValidationResult(false, HashUtils.buildMessage("tunnel_configs(sh.haven.core.data.db.entities.TunnelConfig).\n Expected:\n", tableSchema9, "\n Found:\n", schema9));
        }
        LinkedHashMap columns9 = new LinkedHashMap();
        columns9.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns9.put("indexInBatch", new ColumnInfo(0, 1, "indexInBatch", "INTEGER", null, true));
        columns9.put("sourceBackendType", new ColumnInfo(0, 1, "sourceBackendType", "TEXT", null, true));
        columns9.put("sourceProfileId", new ColumnInfo(0, 1, "sourceProfileId", "TEXT", null, true));
        columns9.put("sourceRemoteName", new ColumnInfo(0, 1, "sourceRemoteName", "TEXT", null, false));
        columns9.put("sourcePath", new ColumnInfo(0, 1, "sourcePath", "TEXT", null, true));
        columns9.put("sourceName", new ColumnInfo(0, 1, "sourceName", "TEXT", null, true));
        columns9.put("sourceSize", new ColumnInfo(0, 1, "sourceSize", "INTEGER", null, true));
        columns9.put("sourceIsDirectory", new ColumnInfo(0, 1, "sourceIsDirectory", "INTEGER", null, true));
        columns9.put("destBackendType", new ColumnInfo(0, 1, "destBackendType", "TEXT", null, true));
        columns9.put("destProfileId", new ColumnInfo(0, 1, "destProfileId", "TEXT", null, true));
        columns9.put("destRemote", new ColumnInfo(0, 1, "destRemote", "TEXT", null, false));
        columns9.put("destPath", new ColumnInfo(0, 1, "destPath", "TEXT", null, true));
        columns9.put("isCut", new ColumnInfo(0, 1, "isCut", "INTEGER", null, true));
        columns9.put("conflictAction", new ColumnInfo(0, 1, "conflictAction", "TEXT", null, true));
        columns9.put("bytesTransferred", new ColumnInfo(0, 1, "bytesTransferred", "INTEGER", null, true));
        columns9.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        columns9.put("lastError", new ColumnInfo(0, 1, "lastError", "TEXT", null, false));
        columns9.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys9 = SchemaBuilders.putColumnAndNewSet(columns9, "updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        LinkedHashSet indices9 = new LinkedHashSet();
        indices9.add(new IndexInfo("index_paste_queue_entries_status", false, ListUtils.listOfOne("status"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema10 = new TableSchema("paste_queue_entries", columns9, foreignKeys9, indices9);
        TableSchema schema10 = CoroutineContexts.readTableInfo(database, "paste_queue_entries");
        if (!tableSchema10.equals(schema10)) {
            return new ValidationResult(false, HashUtils.buildMessage("paste_queue_entries(sh.haven.core.data.db.entities.PasteQueueEntry).\n Expected:\n", tableSchema10, "\n Found:\n", schema10));
        }
        LinkedHashMap columns10 = new LinkedHashMap();
        columns10.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns10.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columns10.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        columns10.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys10 = SchemaBuilders.putColumnAndNewSet(columns10, "updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        TableSchema tableSchema11 = new TableSchema("workspace_profile", columns10, foreignKeys10, new LinkedHashSet());
        TableSchema schema11 = CoroutineContexts.readTableInfo(database, "workspace_profile");
        if (!tableSchema11.equals(schema11)) {
            return new ValidationResult(false, HashUtils.buildMessage("workspace_profile(sh.haven.core.data.db.entities.WorkspaceProfile).\n Expected:\n", tableSchema11, "\n Found:\n", schema11));
        }
        LinkedHashMap columns11 = new LinkedHashMap();
        columns11.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns11.put("workspaceId", new ColumnInfo(0, 1, "workspaceId", "TEXT", null, true));
        columns11.put("kind", new ColumnInfo(0, 1, "kind", "TEXT", null, true));
        columns11.put("connectionProfileId", new ColumnInfo(0, 1, "connectionProfileId", "TEXT", null, false));
        columns11.put("path", new ColumnInfo(0, 1, "path", "TEXT", null, false));
        columns11.put("sessionName", new ColumnInfo(0, 1, "sessionName", "TEXT", null, false));
        LinkedHashSet foreignKeys11 = SchemaBuilders.putColumnAndNewSet(columns11, "sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        // Deleting a workspace_profile cascades to its items. The actions are "CASCADE" for delete
        // and "NO ACTION" for update.
        foreignKeys11.add(new ForeignKeyInfo("workspace_profile", "CASCADE", "NO ACTION", ListUtils.listOfOne("workspaceId"), ListUtils.listOfOne("id")));
        // "SET NULL" here matches ON DELETE SET NULL for connectionProfileId, which the expected
        // column above leaves nullable (false).
        foreignKeys11.add(new ForeignKeyInfo("connection_profiles", "SET NULL", "NO ACTION", ListUtils.listOfOne("connectionProfileId"), ListUtils.listOfOne("id")));
        LinkedHashSet indices11 = new LinkedHashSet();
        indices11.add(new IndexInfo("index_workspace_item_workspaceId", false, ListUtils.listOfOne("workspaceId"), ListUtils.listOfOne("ASC")));
        // Two indices are expected for workspace_item, one per foreign-key column, with the names
        // used in createAllTables.
        indices11.add(new IndexInfo("index_workspace_item_connectionProfileId", false, ListUtils.listOfOne("connectionProfileId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema12 = new TableSchema("workspace_item", columns11, foreignKeys11, indices11);
        TableSchema schema12 = CoroutineContexts.readTableInfo(database, "workspace_item");
        if (!tableSchema12.equals(schema12)) {
            return new ValidationResult(false, HashUtils.buildMessage("workspace_item(sh.haven.core.data.db.entities.WorkspaceItem).\n Expected:\n", tableSchema12, "\n Found:\n", schema12));
        }
        LinkedHashMap columns12 = new LinkedHashMap();
        columns12.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns12.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columns12.put("caUrl", new ColumnInfo(0, 1, "caUrl", "TEXT", null, true));
        columns12.put("oidcIssuer", new ColumnInfo(0, 1, "oidcIssuer", "TEXT", null, true));
        columns12.put("oidcAuthUrl", new ColumnInfo(0, 1, "oidcAuthUrl", "TEXT", null, true));
        columns12.put("oidcTokenUrl", new ColumnInfo(0, 1, "oidcTokenUrl", "TEXT", null, true));
        columns12.put("oidcClientId", new ColumnInfo(0, 1, "oidcClientId", "TEXT", null, true));
        columns12.put("oidcClientSecret", new ColumnInfo(0, 1, "oidcClientSecret", "TEXT", null, false));
        columns12.put("provisioner", new ColumnInfo(0, 1, "provisioner", "TEXT", null, true));
        columns12.put("defaultPrincipals", new ColumnInfo(0, 1, "defaultPrincipals", "TEXT", null, true));
        columns12.put("rootCertPem", new ColumnInfo(0, 1, "rootCertPem", "TEXT", null, true));
        columns12.put("sshHostCaPublicKey", new ColumnInfo(0, 1, "sshHostCaPublicKey", "TEXT", null, false));
        LinkedHashSet foreignKeys12 = SchemaBuilders.putColumnAndNewSet(columns12, "createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        TableSchema tableSchema13 = new TableSchema("step_ca_configs", columns12, foreignKeys12, new LinkedHashSet());
        TableSchema schema13 = CoroutineContexts.readTableInfo(database, "step_ca_configs");
        if (!tableSchema13.equals(schema13)) {
            return new ValidationResult(false, HashUtils.buildMessage("step_ca_configs(sh.haven.core.data.db.entities.StepCaConfig).\n Expected:\n", tableSchema13, "\n Found:\n", schema13));
        }
        LinkedHashMap columns13 = new LinkedHashMap();
        columns13.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns13.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columns13.put("srcFs", new ColumnInfo(0, 1, "srcFs", "TEXT", null, true));
        columns13.put("dstFs", new ColumnInfo(0, 1, "dstFs", "TEXT", null, true));
        columns13.put("mode", new ColumnInfo(0, 1, "mode", "TEXT", null, true));
        columns13.put("includePatterns", new ColumnInfo(0, 1, "includePatterns", "TEXT", null, true));
        columns13.put("excludePatterns", new ColumnInfo(0, 1, "excludePatterns", "TEXT", null, true));
        columns13.put("minSize", new ColumnInfo(0, 1, "minSize", "TEXT", null, false));
        columns13.put("maxSize", new ColumnInfo(0, 1, "maxSize", "TEXT", null, false));
        columns13.put("bandwidthLimit", new ColumnInfo(0, 1, "bandwidthLimit", "TEXT", null, false));
        columns13.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys13 = SchemaBuilders.putColumnAndNewSet(columns13, "lastRunAt", new ColumnInfo(0, 1, "lastRunAt", "INTEGER", null, false));
        TableSchema tableSchema14 = new TableSchema("sync_profiles", columns13, foreignKeys13, new LinkedHashSet());
        TableSchema schema14 = CoroutineContexts.readTableInfo(database, "sync_profiles");
        if (!tableSchema14.equals(schema14)) {
            return new ValidationResult(false, HashUtils.buildMessage("sync_profiles(sh.haven.core.data.db.entities.SyncProfile).\n Expected:\n", tableSchema14, "\n Found:\n", schema14));
        }
        LinkedHashMap columns14 = new LinkedHashMap();
        columns14.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns14.put("distroId", new ColumnInfo(0, 1, "distroId", "TEXT", null, true));
        columns14.put("timestamp", new ColumnInfo(0, 1, "timestamp", "INTEGER", null, true));
        columns14.put("phase", new ColumnInfo(0, 1, "phase", "TEXT", null, true));
        columns14.put("deId", new ColumnInfo(0, 1, "deId", "TEXT", null, false));
        columns14.put("exit", new ColumnInfo(0, 1, "exit", "INTEGER", null, false));
        columns14.put("ok", new ColumnInfo(0, 1, "ok", "INTEGER", null, true));
        columns14.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
        LinkedHashSet foreignKeys14 = SchemaBuilders.putColumnAndNewSet(columns14, "logTail", new ColumnInfo(0, 1, "logTail", "TEXT", null, false));
        LinkedHashSet indices14 = new LinkedHashSet();
        indices14.add(new IndexInfo("index_proot_install_log_distroId", false, ListUtils.listOfOne("distroId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema15 = new TableSchema("proot_install_log", columns14, foreignKeys14, indices14);
        TableSchema schema15 = CoroutineContexts.readTableInfo(database, "proot_install_log");
        if (!tableSchema15.equals(schema15)) {
            return new ValidationResult(false, HashUtils.buildMessage("proot_install_log(sh.haven.core.data.db.entities.ProotInstallLog).\n Expected:\n", tableSchema15, "\n Found:\n", schema15));
        }
        LinkedHashMap columns15 = new LinkedHashMap();
        columns15.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns15.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns15.put("secret", new ColumnInfo(0, 1, "secret", "TEXT", null, true));
        columns15.put("issuer", new ColumnInfo(0, 1, "issuer", "TEXT", null, false));
        columns15.put("accountName", new ColumnInfo(0, 1, "accountName", "TEXT", null, false));
        // The default text keeps its SQL quotes, "'SHA1'", because the CREATE statement says
        // DEFAULT 'SHA1'. digits and periodSeconds below are numeric and unquoted: "6" and "30".
        columns15.put("algorithm", new ColumnInfo(0, 1, "algorithm", "TEXT", "'SHA1'", true));
        columns15.put("digits", new ColumnInfo(0, 1, "digits", "INTEGER", "6", true));
        columns15.put("periodSeconds", new ColumnInfo(0, 1, "periodSeconds", "INTEGER", "30", true));
        LinkedHashSet foreignKeys15 = SchemaBuilders.putColumnAndNewSet(columns15, "createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        TableSchema tableSchema16 = new TableSchema("totp_secrets", columns15, foreignKeys15, new LinkedHashSet());
        TableSchema schema16 = CoroutineContexts.readTableInfo(database, "totp_secrets");
        if (!tableSchema16.equals(schema16)) {
            return new ValidationResult(false, HashUtils.buildMessage("totp_secrets(sh.haven.core.data.db.entities.TotpSecret).\n Expected:\n", tableSchema16, "\n Found:\n", schema16));
        }
        LinkedHashMap columns16 = new LinkedHashMap();
        columns16.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns16.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columns16.put("enabled", new ColumnInfo(0, 1, "enabled", "INTEGER", null, true));
        columns16.put("orderIndex", new ColumnInfo(0, 1, "orderIndex", "INTEGER", null, true));
        columns16.put("accountProfileId", new ColumnInfo(0, 1, "accountProfileId", "TEXT", null, false));
        columns16.put("folderId", new ColumnInfo(0, 1, "folderId", "TEXT", null, true));
        columns16.put("criteriaJson", new ColumnInfo(0, 1, "criteriaJson", "TEXT", null, true));
        columns16.put("actionsJson", new ColumnInfo(0, 1, "actionsJson", "TEXT", null, true));
        columns16.put("stopOnMatch", new ColumnInfo(0, 1, "stopOnMatch", "INTEGER", null, true));
        columns16.put("notifyOnFire", new ColumnInfo(0, 1, "notifyOnFire", "INTEGER", null, true));
        columns16.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys16 = SchemaBuilders.putColumnAndNewSet(columns16, "lastFiredAt", new ColumnInfo(0, 1, "lastFiredAt", "INTEGER", null, false));
        TableSchema tableSchema17 = new TableSchema("mail_rules", columns16, foreignKeys16, new LinkedHashSet());
        TableSchema schema17 = CoroutineContexts.readTableInfo(database, "mail_rules");
        if (!tableSchema17.equals(schema17)) {
            return new ValidationResult(false, HashUtils.buildMessage("mail_rules(sh.haven.core.data.db.entities.MailRule).\n Expected:\n", tableSchema17, "\n Found:\n", schema17));
        }
        LinkedHashMap columns17 = new LinkedHashMap();
        // profileId has primary-key position 1 and folderId below has position 2, matching PRIMARY
        // KEY(`profileId`, `folderId`). Neither column is called id.
        columns17.put("profileId", new ColumnInfo(1, 1, "profileId", "TEXT", null, true));
        columns17.put("folderId", new ColumnInfo(2, 1, "folderId", "TEXT", null, true));
        columns17.put("uidValidity", new ColumnInfo(0, 1, "uidValidity", "INTEGER", null, true));
        columns17.put("lastSeenUid", new ColumnInfo(0, 1, "lastSeenUid", "INTEGER", null, true));
        columns17.put("uidNext", new ColumnInfo(0, 1, "uidNext", "INTEGER", null, false));
        LinkedHashSet foreignKeys17 = SchemaBuilders.putColumnAndNewSet(columns17, "lastPolledAt", new ColumnInfo(0, 1, "lastPolledAt", "INTEGER", null, true));
        TableSchema tableSchema18 = new TableSchema("mail_watermarks", columns17, foreignKeys17, new LinkedHashSet());
        TableSchema schema18 = CoroutineContexts.readTableInfo(database, "mail_watermarks");
        if (!tableSchema18.equals(schema18)) {
            return new ValidationResult(false, HashUtils.buildMessage("mail_watermarks(sh.haven.core.data.db.entities.MailWatermark).\n Expected:\n", tableSchema18, "\n Found:\n", schema18));
        }
        LinkedHashMap columns18 = new LinkedHashMap();
        columns18.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        columns18.put("ruleId", new ColumnInfo(0, 1, "ruleId", "TEXT", null, false));
        columns18.put("profileId", new ColumnInfo(0, 1, "profileId", "TEXT", null, true));
        columns18.put("folderId", new ColumnInfo(0, 1, "folderId", "TEXT", null, true));
        columns18.put("uid", new ColumnInfo(0, 1, "uid", "INTEGER", null, true));
        columns18.put("messageSubject", new ColumnInfo(0, 1, "messageSubject", "TEXT", null, false));
        columns18.put("firedAt", new ColumnInfo(0, 1, "firedAt", "INTEGER", null, true));
        columns18.put("kind", new ColumnInfo(0, 1, "kind", "TEXT", null, true));
        columns18.put("actionsCompletedMask", new ColumnInfo(0, 1, "actionsCompletedMask", "INTEGER", null, true));
        LinkedHashSet foreignKeys18 = SchemaBuilders.putColumnAndNewSet(columns18, "outcomeSummary", new ColumnInfo(0, 1, "outcomeSummary", "TEXT", null, false));
        LinkedHashSet indices18 = new LinkedHashSet();
        // listOfAll is used because the index covers three columns. Both lists have three entries
        // in the same order as the CREATE INDEX column list.
        indices18.add(new IndexInfo("index_mail_rule_firings_profileId_folderId_uid", false, ListUtils.listOfAll(new String[]{"profileId", "folderId", "uid"}), ListUtils.listOfAll(new String[]{"ASC", "ASC", "ASC"})));
        // ruleId is indexed but nullable and has no foreign key, so no ForeignKeyInfo is added for
        // it.
        indices18.add(new IndexInfo("index_mail_rule_firings_ruleId", false, ListUtils.listOfOne("ruleId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema19 = new TableSchema("mail_rule_firings", columns18, foreignKeys18, indices18);
        TableSchema schema19 = CoroutineContexts.readTableInfo(database, "mail_rule_firings");
        if (!tableSchema19.equals(schema19)) {
            return new ValidationResult(false, HashUtils.buildMessage("mail_rule_firings(sh.haven.core.data.db.entities.MailRuleFiring).\n Expected:\n", tableSchema19, "\n Found:\n", schema19));
        }
        LinkedHashMap columns19 = new LinkedHashMap();
        columns19.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        // ruleId is NOT NULL in mail_rule_pending_actions, unlike the nullable ruleId in
        // mail_rule_firings.
        columns19.put("ruleId", new ColumnInfo(0, 1, "ruleId", "TEXT", null, true));
        columns19.put("profileId", new ColumnInfo(0, 1, "profileId", "TEXT", null, true));
        columns19.put("folderId", new ColumnInfo(0, 1, "folderId", "TEXT", null, true));
        columns19.put("uid", new ColumnInfo(0, 1, "uid", "INTEGER", null, true));
        columns19.put("messageId", new ColumnInfo(0, 1, "messageId", "TEXT", null, true));
        columns19.put("messageSubject", new ColumnInfo(0, 1, "messageSubject", "TEXT", null, false));
        columns19.put("actionJson", new ColumnInfo(0, 1, "actionJson", "TEXT", null, true));
        LinkedHashSet foreignKeys19 = SchemaBuilders.putColumnAndNewSet(columns19, "queuedAt", new ColumnInfo(0, 1, "queuedAt", "INTEGER", null, true));
        TableSchema tableSchema20 = new TableSchema("mail_rule_pending_actions", columns19, foreignKeys19, new LinkedHashSet());
        TableSchema schema20 = CoroutineContexts.readTableInfo(database, "mail_rule_pending_actions");
        if (!tableSchema20.equals(schema20)) {
            return new ValidationResult(false, HashUtils.buildMessage("mail_rule_pending_actions(sh.haven.core.data.db.entities.MailRulePendingAction).\n Expected:\n", tableSchema20, "\n Found:\n", schema20));
        }
        LinkedHashMap columns20 = new LinkedHashMap();
        columns20.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns20.put("clientHint", new ColumnInfo(0, 1, "clientHint", "TEXT", null, true));
        columns20.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
        columns20.put("toolNamesJson", new ColumnInfo(0, 1, "toolNamesJson", "TEXT", null, true));
        columns20.put("argConstraintsJson", new ColumnInfo(0, 1, "argConstraintsJson", "TEXT", null, false));
        columns20.put("maxCallsPerMinute", new ColumnInfo(0, 1, "maxCallsPerMinute", "INTEGER", null, true));
        columns20.put("expiresAt", new ColumnInfo(0, 1, "expiresAt", "INTEGER", null, true));
        columns20.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys20 = SchemaBuilders.putColumnAndNewSet(columns20, "enabled", new ColumnInfo(0, 1, "enabled", "INTEGER", null, true));
        TableSchema tableSchema21 = new TableSchema("standing_policies", columns20, foreignKeys20, new LinkedHashSet());
        TableSchema schema21 = CoroutineContexts.readTableInfo(database, "standing_policies");
        if (!tableSchema21.equals(schema21)) {
            return new ValidationResult(false, HashUtils.buildMessage("standing_policies(sh.haven.core.data.db.entities.StandingPolicy).\n Expected:\n", tableSchema21, "\n Found:\n", schema21));
        }
        LinkedHashMap columns21 = new LinkedHashMap();
        columns21.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns21.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        columns21.put("recipient", new ColumnInfo(0, 1, "recipient", "TEXT", null, true));
        columns21.put("secret", new ColumnInfo(0, 1, "secret", "TEXT", null, true));
        LinkedHashSet foreignKeys21 = SchemaBuilders.putColumnAndNewSet(columns21, "createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        TableSchema tableSchema22 = new TableSchema("age_identities", columns21, foreignKeys21, new LinkedHashSet());
        TableSchema schema22 = CoroutineContexts.readTableInfo(database, "age_identities");
        if (!tableSchema22.equals(schema22)) {
            return new ValidationResult(false, HashUtils.buildMessage("age_identities(sh.haven.core.data.db.entities.AgeIdentityEntity).\n Expected:\n", tableSchema22, "\n Found:\n", schema22));
        }
        LinkedHashMap columns22 = new LinkedHashMap();
        columns22.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns22.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columns22.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, true));
        columns22.put("password", new ColumnInfo(0, 1, "password", "TEXT", null, false));
        columns22.put("keyId", new ColumnInfo(0, 1, "keyId", "TEXT", null, false));
        LinkedHashSet foreignKeys22 = SchemaBuilders.putColumnAndNewSet(columns22, "createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        TableSchema tableSchema23 = new TableSchema("ssh_identities", columns22, foreignKeys22, new LinkedHashSet());
        TableSchema schema23 = CoroutineContexts.readTableInfo(database, "ssh_identities");
        if (!tableSchema23.equals(schema23)) {
            return new ValidationResult(false, HashUtils.buildMessage("ssh_identities(sh.haven.core.data.db.entities.SshIdentity).\n Expected:\n", tableSchema23, "\n Found:\n", schema23));
        }
        LinkedHashMap columns23 = new LinkedHashMap();
        columns23.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns23.put("profileId", new ColumnInfo(0, 1, "profileId", "TEXT", null, true));
        columns23.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        columns23.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        columns23.put("savedAt", new ColumnInfo(0, 1, "savedAt", "INTEGER", null, true));
        LinkedHashSet foreignKeys23 = SchemaBuilders.putColumnAndNewSet(columns23, "updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        TableSchema tableSchema24 = new TableSchema("chat_conversations", columns23, foreignKeys23, new LinkedHashSet());
        TableSchema schema24 = CoroutineContexts.readTableInfo(database, "chat_conversations");
        if (!tableSchema24.equals(schema24)) {
            return new ValidationResult(false, HashUtils.buildMessage("chat_conversations(sh.haven.core.data.db.entities.ChatConversation).\n Expected:\n", tableSchema24, "\n Found:\n", schema24));
        }
        LinkedHashMap columns24 = new LinkedHashMap();
        columns24.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columns24.put("conversationId", new ColumnInfo(0, 1, "conversationId", "TEXT", null, true));
        columns24.put("role", new ColumnInfo(0, 1, "role", "TEXT", null, true));
        columns24.put("content", new ColumnInfo(0, 1, "content", "TEXT", null, true));
        columns24.put("model", new ColumnInfo(0, 1, "model", "TEXT", null, false));
        columns24.put("attachments", new ColumnInfo(0, 1, "attachments", "TEXT", null, false));
        LinkedHashSet foreignKeys24 = SchemaBuilders.putColumnAndNewSet(columns24, "createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet indices24 = new LinkedHashSet();
        indices24.add(new IndexInfo("index_chat_messages_conversationId", false, ListUtils.listOfOne("conversationId"), ListUtils.listOfOne("ASC")));
        TableSchema tableSchema25 = new TableSchema("chat_messages", columns24, foreignKeys24, indices24);
        TableSchema schema25 = CoroutineContexts.readTableInfo(database, "chat_messages");
        if (!tableSchema25.equals(schema25)) {
            return new ValidationResult(false, HashUtils.buildMessage("chat_messages(sh.haven.core.data.db.entities.ChatMessage).\n Expected:\n", tableSchema25, "\n Found:\n", schema25));
        }
        // This point is reached only if all 25 tables matched. A passing result carries a null
        // message.
        return new ValidationResult(true, null);
    }
}
