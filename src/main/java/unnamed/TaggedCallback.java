package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert half of ConnectionProfileDao's upsert adapter: writes every column of one
 * connection_profiles row. The column order and the binding are the ones of the table's UPDATE
 * statement (MultiTableUpdateAdapter, the update half), placeholders 1 to 127.
 */
public final class TaggedCallback extends EntityInsertAdapter<ConnectionProfile> {
    public final ConnectionProfileDao dao;
    public final byte kind;

    public TaggedCallback(ConnectionProfileDao dao, byte kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return INSERT;
    }

    @Override
    protected void bind(SQLiteStatement statement, ConnectionProfile entity) {
        bindColumns(statement, entity);
    }

    static final String INSERT = "INSERT OR ABORT INTO `connection_profiles` (`id`,`label`,`host`,`port`,`username`,`sshPassword`,`authType`,`keyId`,`authMethods`,`totpConfirmBeforeSend`,`ignoreSavedKeys`,`colorTag`,`lastConnected`,`sortOrder`,`connectionType`,`safTreeUri`,`destinationHash`,`reticulumHost`,`reticulumPort`,`jumpProfileId`,`sshOptions`,`vncPort`,`vncUsername`,`vncPassword`,`vncSshForward`,`vncSshProfileId`,`vncColorDepth`,`sessionManager`,`useMosh`,`useEternalTerminal`,`etPort`,`rdpPort`,`rdpUsername`,`rdpDomain`,`rdpPassword`,`rdpSshForward`,`rdpSshProfileId`,`rdpUseNla`,`rdpColorDepth`,`rdpClipboard`,`rdpAudioMode`,`rdpSharedFolderUri`,`rdpLocation`,`rdpCamera`,`rdpMicrophone`,`spicePort`,`spicePassword`,`spiceSshForward`,`spiceSshProfileId`,`keyboardLayout`,`glkvmPort`,`glkvmPassword`,`glkvmTargetLayout`,`glkvmSshForward`,`glkvmSshProfileId`,`smbPort`,`smbShare`,`smbDomain`,`smbPassword`,`smbSshForward`,`smbSshProfileId`,`proxyType`,`proxyHost`,`proxyPort`,`proxyUser`,`proxyPassword`,`groupId`,`identityId`,`lastSessionName`,`disableAltScreen`,`rcloneRemoteName`,`rcloneProvider`,`emailProvider`,`emailServer`,`emailSmtpServer`,`emailPort`,`emailSmtpPort`,`emailTls`,`emailUsername`,`emailPassword`,`emailMailboxPassword`,`emailAuthMethods`,`openaiPathPrefix`,`openaiApiKey`,`aiProtocol`,`aiRouteType`,`aiRouteProfileId`,`useAndroidShell`,`localShellMode`,`localShellRoot`,`localWorkingDir`,`localColorPrompt`,`localCustomPs1`,`localShellCommand`,`prootDistroId`,`moshServerCommand`,`forwardAgent`,`addressFamily`,`bindAddress`,`reticulumNetworkName`,`reticulumPassphrase`,`postLoginCommand`,`sessionCommandOverride`,`postLoginBeforeSessionManager`,`remoteCommand`,`requestPty`,`usbForwardVidPid`,`fileTransport`,`tunnelConfigId`,`terminalColorScheme`,`terminalBackgroundOpacity`,`autoReconnect`,`reconnectMaxAttempts`,`reconnectOnNetworkChange`,`tunnelOnly`,`mcpEnabled`,`portKnockSequence`,`portKnockDelayMs`,`spaKey`,`spaKeyBase64`,`spaHmacKey`,`spaHmacKeyBase64`,`spaAccessSpec`,`spaAllowMode`,`spaExplicitIp`,`spaPort`,`usbDriveSerial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Fills placeholders 1 to 127 in the column order of connection_profiles. */
    static void bindColumns(final SQLiteStatement statement, final ConnectionProfile entity) {
        // The id is written into its own column here and bound again at 128 for the WHERE clause.
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.label);
        statement.bindText(3, entity.host);
        statement.bindLong(4, entity.port);
        statement.bindText(5, entity.username);
        // Nullable fields bind an explicit NULL. Non-nullable fields such as host or username are
        // bound directly, with no null check.
        if (entity.sshPassword == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.sshPassword);
        }
        final String _tmp;
        // The enum is stored by name text, chosen by ordinal. Ordinal 0 becomes PASSWORD and 1 becomes
        // KEY, so reordering the enum constants changes what gets written.
        switch (entity.authType.ordinal()) {
            case 0: {
                _tmp = "PASSWORD";
                break;
            }
            case 1: {
                _tmp = "KEY";
                break;
            }
            default: {
                ControlFlow.noWhenBranchMatched();
                return;
            }
        }
        statement.bindText(7, _tmp);
        if (entity.keyId == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.keyId);
        }
        statement.bindText(9, entity.authMethods);
        // Booleans are stored as integers, 1 for true and 0 for false. For example,
        // totpConfirmBeforeSend = true writes 1.
        final int _tmp_1 = entity.totpConfirmBeforeSend ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.ignoreSavedKeys ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        statement.bindLong(12, entity.colorTag);
        if (entity.lastConnected == null) {
            statement.bindNull(13);
        } else {
            // lastConnected is unboxed only after the null check, so a null value never reaches
            // bindLong.
            statement.bindLong(13, entity.lastConnected);
        }
        statement.bindLong(14, entity.sortOrder);
        statement.bindText(15, entity.connectionType);
        if (entity.safTreeUri == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, entity.safTreeUri);
        }
        if (entity.destinationHash == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, entity.destinationHash);
        }
        statement.bindText(18, entity.reticulumHost);
        statement.bindLong(19, entity.reticulumPort);
        if (entity.jumpProfileId == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, entity.jumpProfileId);
        }
        if (entity.sshOptions == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, entity.sshOptions);
        }
        if (entity.vncPort == null) {
            statement.bindNull(22);
        } else {
            // Boxed ports are unboxed with intValue() only after the null check and widened to long. For
            // example, 5900 binds as 5900L.
            statement.bindLong(22, entity.vncPort.intValue());
        }
        if (entity.vncUsername == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, entity.vncUsername);
        }
        if (entity.vncPassword == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, entity.vncPassword);
        }
        final int _tmp_3 = entity.vncSshForward ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        if (entity.vncSshProfileId == null) {
            statement.bindNull(26);
        } else {
            statement.bindText(26, entity.vncSshProfileId);
        }
        statement.bindText(27, entity.vncColorDepth);
        if (entity.sessionManager == null) {
            statement.bindNull(28);
        } else {
            statement.bindText(28, entity.sessionManager);
        }
        final int _tmp_4 = entity.useMosh ? 1 : 0;
        statement.bindLong(29, _tmp_4);
        final int _tmp_5 = entity.useEternalTerminal ? 1 : 0;
        statement.bindLong(30, _tmp_5);
        statement.bindLong(31, entity.etPort);
        statement.bindLong(32, entity.rdpPort);
        if (entity.rdpUsername == null) {
            statement.bindNull(33);
        } else {
            statement.bindText(33, entity.rdpUsername);
        }
        if (entity.rdpDomain == null) {
            statement.bindNull(34);
        } else {
            statement.bindText(34, entity.rdpDomain);
        }
        if (entity.rdpPassword == null) {
            statement.bindNull(35);
        } else {
            statement.bindText(35, entity.rdpPassword);
        }
        final int _tmp_6 = entity.rdpSshForward ? 1 : 0;
        statement.bindLong(36, _tmp_6);
        if (entity.rdpSshProfileId == null) {
            statement.bindNull(37);
        } else {
            statement.bindText(37, entity.rdpSshProfileId);
        }
        final int _tmp_7 = entity.rdpUseNla ? 1 : 0;
        statement.bindLong(38, _tmp_7);
        statement.bindLong(39, entity.rdpColorDepth);
        final int _tmp_8 = entity.rdpClipboard ? 1 : 0;
        statement.bindLong(40, _tmp_8);
        statement.bindText(41, entity.rdpAudioMode);
        if (entity.rdpSharedFolderUri == null) {
            statement.bindNull(42);
        } else {
            statement.bindText(42, entity.rdpSharedFolderUri);
        }
        final int _tmp_9 = entity.rdpLocation ? 1 : 0;
        statement.bindLong(43, _tmp_9);
        final int _tmp_10 = entity.rdpCamera ? 1 : 0;
        statement.bindLong(44, _tmp_10);
        final int _tmp_11 = entity.rdpMicrophone ? 1 : 0;
        statement.bindLong(45, _tmp_11);
        if (entity.spicePort == null) {
            statement.bindNull(46);
        } else {
            statement.bindLong(46, entity.spicePort.intValue());
        }
        if (entity.spicePassword == null) {
            statement.bindNull(47);
        } else {
            statement.bindText(47, entity.spicePassword);
        }
        final int _tmp_12 = entity.spiceSshForward ? 1 : 0;
        statement.bindLong(48, _tmp_12);
        if (entity.spiceSshProfileId == null) {
            statement.bindNull(49);
        } else {
            statement.bindText(49, entity.spiceSshProfileId);
        }
        if (entity.keyboardLayout == null) {
            statement.bindNull(50);
        } else {
            statement.bindText(50, entity.keyboardLayout);
        }
        if (entity.glkvmPort == null) {
            statement.bindNull(51);
        } else {
            statement.bindLong(51, entity.glkvmPort.intValue());
        }
        if (entity.glkvmPassword == null) {
            statement.bindNull(52);
        } else {
            statement.bindText(52, entity.glkvmPassword);
        }
        if (entity.glkvmTargetLayout == null) {
            statement.bindNull(53);
        } else {
            statement.bindText(53, entity.glkvmTargetLayout);
        }
        final int _tmp_13 = entity.glkvmSshForward ? 1 : 0;
        statement.bindLong(54, _tmp_13);
        if (entity.glkvmSshProfileId == null) {
            statement.bindNull(55);
        } else {
            statement.bindText(55, entity.glkvmSshProfileId);
        }
        statement.bindLong(56, entity.smbPort);
        if (entity.smbShare == null) {
            statement.bindNull(57);
        } else {
            statement.bindText(57, entity.smbShare);
        }
        if (entity.smbDomain == null) {
            statement.bindNull(58);
        } else {
            statement.bindText(58, entity.smbDomain);
        }
        if (entity.smbPassword == null) {
            statement.bindNull(59);
        } else {
            statement.bindText(59, entity.smbPassword);
        }
        final int _tmp_14 = entity.smbSshForward ? 1 : 0;
        statement.bindLong(60, _tmp_14);
        if (entity.smbSshProfileId == null) {
            statement.bindNull(61);
        } else {
            statement.bindText(61, entity.smbSshProfileId);
        }
        if (entity.proxyType == null) {
            statement.bindNull(62);
        } else {
            statement.bindText(62, entity.proxyType);
        }
        if (entity.proxyHost == null) {
            statement.bindNull(63);
        } else {
            statement.bindText(63, entity.proxyHost);
        }
        statement.bindLong(64, entity.proxyPort);
        if (entity.proxyUser == null) {
            statement.bindNull(65);
        } else {
            statement.bindText(65, entity.proxyUser);
        }
        if (entity.proxyPassword == null) {
            statement.bindNull(66);
        } else {
            statement.bindText(66, entity.proxyPassword);
        }
        if (entity.groupId == null) {
            statement.bindNull(67);
        } else {
            statement.bindText(67, entity.groupId);
        }
        if (entity.identityId == null) {
            statement.bindNull(68);
        } else {
            statement.bindText(68, entity.identityId);
        }
        if (entity.lastSessionName == null) {
            statement.bindNull(69);
        } else {
            statement.bindText(69, entity.lastSessionName);
        }
        final int _tmp_15 = entity.disableAltScreen ? 1 : 0;
        statement.bindLong(70, _tmp_15);
        if (entity.rcloneRemoteName == null) {
            statement.bindNull(71);
        } else {
            statement.bindText(71, entity.rcloneRemoteName);
        }
        if (entity.rcloneProvider == null) {
            statement.bindNull(72);
        } else {
            statement.bindText(72, entity.rcloneProvider);
        }
        if (entity.emailProvider == null) {
            statement.bindNull(73);
        } else {
            statement.bindText(73, entity.emailProvider);
        }
        if (entity.emailServer == null) {
            statement.bindNull(74);
        } else {
            statement.bindText(74, entity.emailServer);
        }
        if (entity.emailSmtpServer == null) {
            statement.bindNull(75);
        } else {
            statement.bindText(75, entity.emailSmtpServer);
        }
        statement.bindLong(76, entity.emailPort);
        statement.bindLong(77, entity.emailSmtpPort);
        final int _tmp_16 = entity.emailTls ? 1 : 0;
        statement.bindLong(78, _tmp_16);
        if (entity.emailUsername == null) {
            statement.bindNull(79);
        } else {
            statement.bindText(79, entity.emailUsername);
        }
        if (entity.emailPassword == null) {
            statement.bindNull(80);
        } else {
            statement.bindText(80, entity.emailPassword);
        }
        if (entity.emailMailboxPassword == null) {
            statement.bindNull(81);
        } else {
            statement.bindText(81, entity.emailMailboxPassword);
        }
        statement.bindText(82, entity.emailAuthMethods);
        if (entity.openaiPathPrefix == null) {
            statement.bindNull(83);
        } else {
            statement.bindText(83, entity.openaiPathPrefix);
        }
        if (entity.openaiApiKey == null) {
            statement.bindNull(84);
        } else {
            statement.bindText(84, entity.openaiApiKey);
        }
        if (entity.aiProtocol == null) {
            statement.bindNull(85);
        } else {
            statement.bindText(85, entity.aiProtocol);
        }
        if (entity.aiRouteType == null) {
            statement.bindNull(86);
        } else {
            statement.bindText(86, entity.aiRouteType);
        }
        if (entity.aiRouteProfileId == null) {
            statement.bindNull(87);
        } else {
            statement.bindText(87, entity.aiRouteProfileId);
        }
        final int _tmp_17 = entity.useAndroidShell ? 1 : 0;
        statement.bindLong(88, _tmp_17);
        if (entity.localShellMode == null) {
            statement.bindNull(89);
        } else {
            statement.bindText(89, entity.localShellMode);
        }
        final int _tmp_18 = entity.localShellRoot ? 1 : 0;
        statement.bindLong(90, _tmp_18);
        if (entity.localWorkingDir == null) {
            statement.bindNull(91);
        } else {
            statement.bindText(91, entity.localWorkingDir);
        }
        final int _tmp_19 = entity.localColorPrompt ? 1 : 0;
        statement.bindLong(92, _tmp_19);
        if (entity.localCustomPs1 == null) {
            statement.bindNull(93);
        } else {
            statement.bindText(93, entity.localCustomPs1);
        }
        if (entity.localShellCommand == null) {
            statement.bindNull(94);
        } else {
            statement.bindText(94, entity.localShellCommand);
        }
        if (entity.prootDistroId == null) {
            statement.bindNull(95);
        } else {
            statement.bindText(95, entity.prootDistroId);
        }
        if (entity.moshServerCommand == null) {
            statement.bindNull(96);
        } else {
            statement.bindText(96, entity.moshServerCommand);
        }
        final int _tmp_20 = entity.forwardAgent ? 1 : 0;
        statement.bindLong(97, _tmp_20);
        statement.bindText(98, entity.addressFamily);
        if (entity.bindAddress == null) {
            statement.bindNull(99);
        } else {
            statement.bindText(99, entity.bindAddress);
        }
        if (entity.reticulumNetworkName == null) {
            statement.bindNull(100);
        } else {
            statement.bindText(100, entity.reticulumNetworkName);
        }
        if (entity.reticulumPassphrase == null) {
            statement.bindNull(101);
        } else {
            statement.bindText(101, entity.reticulumPassphrase);
        }
        if (entity.postLoginCommand == null) {
            statement.bindNull(102);
        } else {
            statement.bindText(102, entity.postLoginCommand);
        }
        if (entity.sessionCommandOverride == null) {
            statement.bindNull(103);
        } else {
            statement.bindText(103, entity.sessionCommandOverride);
        }
        final int _tmp_21 = entity.postLoginBeforeSessionManager ? 1 : 0;
        statement.bindLong(104, _tmp_21);
        if (entity.remoteCommand == null) {
            statement.bindNull(105);
        } else {
            statement.bindText(105, entity.remoteCommand);
        }
        final int _tmp_22 = entity.requestPty ? 1 : 0;
        statement.bindLong(106, _tmp_22);
        if (entity.usbForwardVidPid == null) {
            statement.bindNull(107);
        } else {
            statement.bindText(107, entity.usbForwardVidPid);
        }
        statement.bindText(108, entity.fileTransport);
        if (entity.tunnelConfigId == null) {
            statement.bindNull(109);
        } else {
            statement.bindText(109, entity.tunnelConfigId);
        }
        if (entity.terminalColorScheme == null) {
            statement.bindNull(110);
        } else {
            statement.bindText(110, entity.terminalColorScheme);
        }
        if (entity.terminalBackgroundOpacity == null) {
            statement.bindNull(111);
        } else {
            statement.bindDouble(111, entity.terminalBackgroundOpacity.floatValue());
        }
        final int _tmp_23 = entity.autoReconnect ? 1 : 0;
        statement.bindLong(112, _tmp_23);
        statement.bindLong(113, entity.reconnectMaxAttempts);
        final int _tmp_24 = entity.reconnectOnNetworkChange ? 1 : 0;
        statement.bindLong(114, _tmp_24);
        final int _tmp_25 = entity.tunnelOnly ? 1 : 0;
        statement.bindLong(115, _tmp_25);
        final int _tmp_26 = entity.mcpEnabled ? 1 : 0;
        statement.bindLong(116, _tmp_26);
        if (entity.portKnockSequence == null) {
            statement.bindNull(117);
        } else {
            statement.bindText(117, entity.portKnockSequence);
        }
        statement.bindLong(118, entity.portKnockDelayMs);
        if (entity.spaKey == null) {
            statement.bindNull(119);
        } else {
            statement.bindText(119, entity.spaKey);
        }
        final int _tmp_27 = entity.spaKeyBase64 ? 1 : 0;
        statement.bindLong(120, _tmp_27);
        if (entity.spaHmacKey == null) {
            statement.bindNull(121);
        } else {
            statement.bindText(121, entity.spaHmacKey);
        }
        final int _tmp_28 = entity.spaHmacKeyBase64 ? 1 : 0;
        statement.bindLong(122, _tmp_28);
        if (entity.spaAccessSpec == null) {
            statement.bindNull(123);
        } else {
            statement.bindText(123, entity.spaAccessSpec);
        }
        statement.bindText(124, entity.spaAllowMode);
        if (entity.spaExplicitIp == null) {
            statement.bindNull(125);
        } else {
            statement.bindText(125, entity.spaExplicitIp);
        }
        statement.bindLong(126, entity.spaPort);
        if (entity.usbDriveSerial == null) {
            statement.bindNull(127);
        } else {
            statement.bindText(127, entity.usbDriveSerial);
        }
        // The WHERE clause matches on the same id just written in column 1, so the row keeps its key.
        // If no row has this id, the statement changes nothing.
    }
}
