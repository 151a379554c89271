package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Makes a copy of a profile with another value in one secret field; the byte names the field
 * (the values ConnectionProfile's secretFields pass). Every other field, ephemeral included, is
 * carried over.
 */
public final class SecretFieldWriter implements Function2<ConnectionProfile, String, ConnectionProfile> {
    public final byte kind;

    public SecretFieldWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public ConnectionProfile invoke(ConnectionProfile profile, String value) {
        switch (kind) {
            case 0:
                return copyWith(profile, "emailPassword", value);
            case 1:
                return copyWith(profile, "emailMailboxPassword", value);
            case 2:
                return copyWith(profile, "openaiApiKey", value);
            case 3:
                return copyWith(profile, "vncPassword", value);
            case 4:
                return copyWith(profile, "rdpPassword", value);
            case 5:
                return copyWith(profile, "spicePassword", value);
            case 6:
                return copyWith(profile, "glkvmPassword", value);
            case 7:
                return copyWith(profile, "smbPassword", value);
            case 8:
                return copyWith(profile, "proxyPassword", value);
            case 9:
                return copyWith(profile, "spaKey", value);
            default:
                return copyWith(profile, "spaHmacKey", value);
        }
    }

    /** A copy of profile whose secret field of that name holds value. */
    static ConnectionProfile copyWith(ConnectionProfile profile, String field, String value) {
        return new ConnectionProfile(profile.id, profile.label, profile.host, profile.port, profile.username,
                field.equals("sshPassword") ? value : profile.sshPassword, profile.authType, profile.keyId,
                profile.authMethods, profile.totpConfirmBeforeSend, profile.ignoreSavedKeys, profile.colorTag,
                profile.lastConnected, profile.sortOrder, profile.connectionType, profile.safTreeUri,
                profile.destinationHash, profile.reticulumHost, profile.reticulumPort, profile.jumpProfileId,
                profile.sshOptions, profile.vncPort, profile.vncUsername,
                field.equals("vncPassword") ? value : profile.vncPassword, profile.vncSshForward,
                profile.vncSshProfileId, profile.vncColorDepth, profile.sessionManager, profile.useMosh,
                profile.useEternalTerminal, profile.etPort, profile.rdpPort, profile.rdpUsername, profile.rdpDomain,
                field.equals("rdpPassword") ? value : profile.rdpPassword, profile.rdpSshForward,
                profile.rdpSshProfileId, profile.rdpUseNla, profile.rdpColorDepth, profile.rdpClipboard,
                profile.rdpAudioMode, profile.rdpSharedFolderUri, profile.rdpLocation, profile.rdpCamera,
                profile.rdpMicrophone, profile.spicePort,
                field.equals("spicePassword") ? value : profile.spicePassword, profile.spiceSshForward,
                profile.spiceSshProfileId, profile.keyboardLayout, profile.glkvmPort,
                field.equals("glkvmPassword") ? value : profile.glkvmPassword, profile.glkvmTargetLayout,
                profile.glkvmSshForward, profile.glkvmSshProfileId, profile.smbPort, profile.smbShare,
                profile.smbDomain, field.equals("smbPassword") ? value : profile.smbPassword, profile.smbSshForward,
                profile.smbSshProfileId, profile.proxyType, profile.proxyHost, profile.proxyPort, profile.proxyUser,
                field.equals("proxyPassword") ? value : profile.proxyPassword, profile.groupId, profile.identityId,
                profile.lastSessionName, profile.disableAltScreen, profile.rcloneRemoteName, profile.rcloneProvider,
                profile.emailProvider, profile.emailServer, profile.emailSmtpServer, profile.emailPort,
                profile.emailSmtpPort, profile.emailTls, profile.emailUsername,
                field.equals("emailPassword") ? value : profile.emailPassword,
                field.equals("emailMailboxPassword") ? value : profile.emailMailboxPassword,
                profile.emailAuthMethods, profile.openaiPathPrefix,
                field.equals("openaiApiKey") ? value : profile.openaiApiKey, profile.aiProtocol, profile.aiRouteType,
                profile.aiRouteProfileId, profile.useAndroidShell, profile.localShellMode, profile.localShellRoot,
                profile.localWorkingDir, profile.localColorPrompt, profile.localCustomPs1, profile.localShellCommand,
                profile.prootDistroId, profile.moshServerCommand, profile.forwardAgent, profile.addressFamily,
                profile.bindAddress, profile.reticulumNetworkName,
                field.equals("reticulumPassphrase") ? value : profile.reticulumPassphrase, profile.postLoginCommand,
                profile.sessionCommandOverride, profile.postLoginBeforeSessionManager, profile.remoteCommand,
                profile.requestPty, profile.usbForwardVidPid, profile.fileTransport, profile.tunnelConfigId,
                profile.terminalColorScheme, profile.terminalBackgroundOpacity, profile.autoReconnect,
                profile.reconnectMaxAttempts, profile.reconnectOnNetworkChange, profile.tunnelOnly,
                profile.mcpEnabled, profile.portKnockSequence, profile.portKnockDelayMs,
                field.equals("spaKey") ? value : profile.spaKey, profile.spaKeyBase64,
                field.equals("spaHmacKey") ? value : profile.spaHmacKey, profile.spaHmacKeyBase64,
                profile.spaAccessSpec, profile.spaAllowMode, profile.spaExplicitIp, profile.spaPort,
                profile.usbDriveSerial, profile.ephemeral);
    }
}
