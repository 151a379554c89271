package unnamed

/**
 * A copy of the profile signing in as another user: username, SSH password, credential type, key
 * and auth methods replaced; every other field, ephemeral included, is carried over.
 */
fun ConnectionProfile.copyWith(
    sshPassword: String?,
    username: String,
    credentialType: CredentialType,
    keyId: String?,
    authMethods: String,
): ConnectionProfile {
    val profile = this
    return ConnectionProfile(
            profile.id, profile.label, profile.host, profile.port, username,
            sshPassword, AuthType.valueOf(credentialType.name), keyId,
            authMethods, profile.totpConfirmBeforeSend, profile.ignoreSavedKeys, profile.colorTag,
            profile.lastConnected, profile.sortOrder, profile.connectionType, profile.safTreeUri,
            profile.destinationHash, profile.reticulumHost, profile.reticulumPort, profile.jumpProfileId,
            profile.sshOptions, profile.vncPort, profile.vncUsername,
            profile.vncPassword, profile.vncSshForward,
            profile.vncSshProfileId, profile.vncColorDepth, profile.sessionManager, profile.useMosh,
            profile.useEternalTerminal, profile.etPort, profile.rdpPort, profile.rdpUsername, profile.rdpDomain,
            profile.rdpPassword, profile.rdpSshForward,
            profile.rdpSshProfileId, profile.rdpUseNla, profile.rdpColorDepth, profile.rdpClipboard,
            profile.rdpAudioMode, profile.rdpSharedFolderUri, profile.rdpLocation, profile.rdpCamera,
            profile.rdpMicrophone, profile.spicePort,
            profile.spicePassword, profile.spiceSshForward,
            profile.spiceSshProfileId, profile.keyboardLayout, profile.glkvmPort,
            profile.glkvmPassword, profile.glkvmTargetLayout,
            profile.glkvmSshForward, profile.glkvmSshProfileId, profile.smbPort, profile.smbShare,
            profile.smbDomain, profile.smbPassword, profile.smbSshForward,
            profile.smbSshProfileId, profile.proxyType, profile.proxyHost, profile.proxyPort, profile.proxyUser,
            profile.proxyPassword, profile.groupId, profile.identityId,
            profile.lastSessionName, profile.disableAltScreen, profile.rcloneRemoteName, profile.rcloneProvider,
            profile.emailProvider, profile.emailServer, profile.emailSmtpServer, profile.emailPort,
            profile.emailSmtpPort, profile.emailTls, profile.emailUsername,
            profile.emailPassword,
            profile.emailMailboxPassword,
            profile.emailAuthMethods, profile.openaiPathPrefix,
            profile.openaiApiKey, profile.aiProtocol, profile.aiRouteType,
            profile.aiRouteProfileId, profile.useAndroidShell, profile.localShellMode, profile.localShellRoot,
            profile.localWorkingDir, profile.localColorPrompt, profile.localCustomPs1, profile.localShellCommand,
            profile.prootDistroId, profile.moshServerCommand, profile.forwardAgent, profile.addressFamily,
            profile.bindAddress, profile.reticulumNetworkName,
            profile.reticulumPassphrase, profile.postLoginCommand,
            profile.sessionCommandOverride, profile.postLoginBeforeSessionManager, profile.remoteCommand,
            profile.requestPty, profile.usbForwardVidPid, profile.fileTransport, profile.tunnelConfigId,
            profile.terminalColorScheme, profile.terminalBackgroundOpacity, profile.autoReconnect,
            profile.reconnectMaxAttempts, profile.reconnectOnNetworkChange, profile.tunnelOnly,
            profile.mcpEnabled, profile.portKnockSequence, profile.portKnockDelayMs,
            profile.spaKey, profile.spaKeyBase64,
            profile.spaHmacKey, profile.spaHmacKeyBase64,
            profile.spaAccessSpec, profile.spaAllowMode, profile.spaExplicitIp, profile.spaPort,
            profile.usbDriveSerial, profile.ephemeral,
    )
}
