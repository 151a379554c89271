package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The update half of ConnectionProfileDao's upsert adapter, with the connection_profiles UPDATE
 * statement and binding of MultiTableUpdateAdapter's variant 0 (that first-commit class also
 * serves mail_rule_firings and waits with it).
 */
public final class ConnectionProfileUpdateAdapter extends EntityDeleteOrUpdateAdapter<ConnectionProfile> {
    public final ConnectionProfileDao dao;

    public ConnectionProfileUpdateAdapter(ConnectionProfileDao dao) {
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return SQL;
    }

    static final String SQL = "UPDATE `connection_profiles` SET `id` = ?,`label` = ?,`host` = ?,`port` = ?,`username` = ?,`sshPassword` = ?,`authType` = ?,`keyId` = ?,`authMethods` = ?,`totpConfirmBeforeSend` = ?,`ignoreSavedKeys` = ?,`colorTag` = ?,`lastConnected` = ?,`sortOrder` = ?,`connectionType` = ?,`safTreeUri` = ?,`destinationHash` = ?,`reticulumHost` = ?,`reticulumPort` = ?,`jumpProfileId` = ?,`sshOptions` = ?,`vncPort` = ?,`vncUsername` = ?,`vncPassword` = ?,`vncSshForward` = ?,`vncSshProfileId` = ?,`vncColorDepth` = ?,`sessionManager` = ?,`useMosh` = ?,`useEternalTerminal` = ?,`etPort` = ?,`rdpPort` = ?,`rdpUsername` = ?,`rdpDomain` = ?,`rdpPassword` = ?,`rdpSshForward` = ?,`rdpSshProfileId` = ?,`rdpUseNla` = ?,`rdpColorDepth` = ?,`rdpClipboard` = ?,`rdpAudioMode` = ?,`rdpSharedFolderUri` = ?,`rdpLocation` = ?,`rdpCamera` = ?,`rdpMicrophone` = ?,`spicePort` = ?,`spicePassword` = ?,`spiceSshForward` = ?,`spiceSshProfileId` = ?,`keyboardLayout` = ?,`glkvmPort` = ?,`glkvmPassword` = ?,`glkvmTargetLayout` = ?,`glkvmSshForward` = ?,`glkvmSshProfileId` = ?,`smbPort` = ?,`smbShare` = ?,`smbDomain` = ?,`smbPassword` = ?,`smbSshForward` = ?,`smbSshProfileId` = ?,`proxyType` = ?,`proxyHost` = ?,`proxyPort` = ?,`proxyUser` = ?,`proxyPassword` = ?,`groupId` = ?,`identityId` = ?,`lastSessionName` = ?,`disableAltScreen` = ?,`rcloneRemoteName` = ?,`rcloneProvider` = ?,`emailProvider` = ?,`emailServer` = ?,`emailSmtpServer` = ?,`emailPort` = ?,`emailSmtpPort` = ?,`emailTls` = ?,`emailUsername` = ?,`emailPassword` = ?,`emailMailboxPassword` = ?,`emailAuthMethods` = ?,`openaiPathPrefix` = ?,`openaiApiKey` = ?,`aiProtocol` = ?,`aiRouteType` = ?,`aiRouteProfileId` = ?,`useAndroidShell` = ?,`localShellMode` = ?,`localShellRoot` = ?,`localWorkingDir` = ?,`localColorPrompt` = ?,`localCustomPs1` = ?,`localShellCommand` = ?,`prootDistroId` = ?,`moshServerCommand` = ?,`forwardAgent` = ?,`addressFamily` = ?,`bindAddress` = ?,`reticulumNetworkName` = ?,`reticulumPassphrase` = ?,`postLoginCommand` = ?,`sessionCommandOverride` = ?,`postLoginBeforeSessionManager` = ?,`remoteCommand` = ?,`requestPty` = ?,`usbForwardVidPid` = ?,`fileTransport` = ?,`tunnelConfigId` = ?,`terminalColorScheme` = ?,`terminalBackgroundOpacity` = ?,`autoReconnect` = ?,`reconnectMaxAttempts` = ?,`reconnectOnNetworkChange` = ?,`tunnelOnly` = ?,`mcpEnabled` = ?,`portKnockSequence` = ?,`portKnockDelayMs` = ?,`spaKey` = ?,`spaKeyBase64` = ?,`spaHmacKey` = ?,`spaHmacKeyBase64` = ?,`spaAccessSpec` = ?,`spaAllowMode` = ?,`spaExplicitIp` = ?,`spaPort` = ?,`usbDriveSerial` = ? WHERE `id` = ?";

    @Override
    protected void bind(SQLiteStatement statement, ConnectionProfile entity) {
        TaggedCallback.bindColumns(statement, entity);
        // The WHERE clause matches on the same id just written in column 1, so the row keeps its key.
        statement.bindText(128, entity.id);
    }
}
