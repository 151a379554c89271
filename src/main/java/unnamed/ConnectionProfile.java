/*
 * Holds one saved connection of any kind the app handles (SSH, local shells, serial links, remote
 * desktops, file shares, mail and AI endpoints) as a single value whose fields are all final
 * except ephemeral; connectionType is the string that decides which of the many settings a profile
 * actually uses. New profiles come from the mask constructor, which swaps caller values for
 * defaults bit by bit, and edits go through copy and copyWith$default, which keep the source's
 * values bit by bit; all paths end in the full constructor, the only place that computes the six
 * derived fields. Readers then ask the is*, uses* and opensIn* tests about connectionType, while
 * resolveAuthMethods, buildUrl, resolveLocalShellMode and parseAddressFamily turn stored strings
 * into the values a connect needs, each with its own fallback. secretFields lists thirteen secret
 * fields, each paired with a reader and a writer.
 */
package unnamed;

import java.util.List;
import kotlin.Result.Failure;

/**
 * equals and hashCode cover every field the full constructor takes, ephemeral included, and leave
 * out value, kind, password, storedSecret, commandArgument and remotePassword; those six follow
 * from compared fields, so two equal profiles always carry the same derived values too. Any field
 * added to the full constructor has to be added to equals, hashCode, toString, copyWith$default
 * and the mask constructor by hand, since nothing here derives those lists.
 */
public final class ConnectionProfile {
    /**
     * The mask constructor replaces the caller's id with ColumnMapHelper.randomId() when bit 0 of
     * mask1 is set. hashCode calls id.hashCode() with no null guard, so a profile with a null id
     * cannot be hashed; value holds the same reference.
     */
    public final String id;
    /**
     * The id under the name ValueAssigner reads: its kinds 1 and 5 hand the row's profile id to a
     * state that holds an id (the connections screen's editing-profile id).
     */
    public final String value;
    /** connectionType under the name the Files tab's source chips read it by (ComposeLambda17 tag 8). */
    public final String kind;
    public final String label;
    /**
     * buildUrl trims this and drops trailing slashes; when the result already contains "://" it is
     * used as the whole base URL and neither scheme nor port is added from this profile.
     */
    public final String host;
    /**
     * The mask constructor's default is 22. In buildUrl the value also picks the scheme: 443 gives
     * an https URL with no port written, any other value gives http with the port, and zero or a
     * negative value is written as 80.
     */
    public final int port;
    public final String username;
    public final String sshPassword;
    /**
     * Read only by resolveAuthMethods, and only when authMethods parses to an empty list: ordinal
     * 0 gives the password method, ordinal 1 a key method for keyId. hashCode calls
     * authType.hashCode() unguarded, so it must be non-null. The mask constructor takes no
     * authType argument: a set 0x40 bit in mask1 stores PASSWORD, a clear bit stores KEY.
     */
    public final AuthType authType;
    public final String keyId;
    /**
     * Parsed by AuthMethodResolver in resolveAuthMethods; whatever that parse yields wins over
     * authType, which counts only when the parse comes back empty. The mask constructor stores the
     * empty string when bit 0x100 of mask1 is set.
     */
    public final String authMethods;
    public final boolean totpConfirmBeforeSend;
    public final boolean ignoreSavedKeys;
    public final int colorTag;
    public final Long lastConnected;
    public final int sortOrder;
    /**
     * Each is*Type test compares this string with one literal such as "SSH" or "VNC", so a value
     * in other case or with extra spaces matches none of them and isUnknownType reports it as
     * unknown. The mask constructor's default is "SSH"; kind holds the same reference.
     */
    public final String connectionType;
    /**
     * The mask constructor reads this through bit 0x8000 of mask1, but copy and copyWith$default
     * take no argument for it, so every copy keeps the source profile's value.
     */
    public final String safTreeUri;
    public final String destinationHash;
    public final String reticulumHost;
    public final int reticulumPort;
    public final String jumpProfileId;
    public final String sshOptions;
    /**
     * Nullable, unlike rdpPort and smbPort; the mask constructor's default for it is null rather
     * than a number, and equals and hashCode treat null as a value of its own.
     */
    public final Integer vncPort;
    public final String vncUsername;
    public final String vncPassword;
    public final boolean vncSshForward;
    public final String vncSshProfileId;
    /**
     * The mask constructor takes no argument for this and always stores "BPP_24_TRUE"; only copy
     * and the full constructors can set another value.
     */
    public final String vncColorDepth;
    public final String sessionManager;
    public final boolean useMosh;
    /**
     * Matters only through usesEternalTerminal, which also requires an SSH profile, so a true
     * stored on any other kind gives false there; useMosh works the same way through usesMosh.
     */
    public final boolean useEternalTerminal;
    /**
     * The mask constructor takes no argument for this and always stores 2022; rdpPort, right after
     * it, does take one and defaults to 3389 when the top bit of mask1 is set.
     */
    public final int etPort;
    public final int rdpPort;
    public final String rdpUsername;
    public final String rdpDomain;
    public final String rdpPassword;
    public final boolean rdpSshForward;
    public final String rdpSshProfileId;
    public final boolean rdpUseNla;
    /**
     * The mask constructor fixes the RDP extras without arguments: no SSH forward and no forward
     * profile, NLA on, colour depth 32, clipboard off, audio mode "PLAY_ON_DEVICE", no shared
     * folder, and location, camera and microphone off.
     */
    public final int rdpColorDepth;
    public final boolean rdpClipboard;
    public final String rdpAudioMode;
    public final String rdpSharedFolderUri;
    public final boolean rdpLocation;
    public final boolean rdpCamera;
    public final boolean rdpMicrophone;
    public final Integer spicePort;
    public final String spicePassword;
    public final boolean spiceSshForward;
    public final String spiceSshProfileId;
    public final String keyboardLayout;
    public final Integer glkvmPort;
    public final String glkvmPassword;
    public final String glkvmTargetLayout;
    public final boolean glkvmSshForward;
    public final String glkvmSshProfileId;
    /**
     * The mask constructor's default is 445 when bit 0x800000 of mask2 is set; it always stores
     * smbSshForward false and a null smbSshProfileId, as neither has a parameter there.
     */
    public final int smbPort;
    public final String smbShare;
    public final String smbDomain;
    public final String smbPassword;
    public final boolean smbSshForward;
    public final String smbSshProfileId;
    public final String proxyType;
    public final String proxyHost;
    /**
     * The mask constructor sets up no proxy at all: proxyType, proxyHost, proxyUser and
     * proxyPassword are null and this port is 1080, whatever the masks say, since none of them has
     * a parameter there.
     */
    public final int proxyPort;
    public final String proxyUser;
    public final String proxyPassword;
    public final String groupId;
    public final String identityId;
    public final String lastSessionName;
    public final boolean disableAltScreen;
    public final String rcloneRemoteName;
    public final String rcloneProvider;
    public final String emailProvider;
    public final String emailServer;
    public final String emailSmtpServer;
    /**
     * The mask constructor's defaults are 993 for this, 465 for emailSmtpPort and true for
     * emailTls, each chosen by its own bit of mask3.
     */
    public final int emailPort;
    public final int emailSmtpPort;
    public final boolean emailTls;
    public final String emailUsername;
    public final String emailPassword;
    public final String emailMailboxPassword;
    /**
     * Always the empty string when built by the mask constructor, and copy and copyWith$default
     * take no argument for it, so a copy keeps the source's value; equals and hashCode still
     * compare it.
     */
    public final String emailAuthMethods;
    /**
     * buildUrl trims this, strips '/' from it and appends it as the last path part unless the URL
     * already ends with it; a null value, or one that is nothing but spaces and slashes, adds
     * nothing.
     */
    public final String openaiPathPrefix;
    public final String openaiApiKey;
    public final String aiProtocol;
    public final String aiRouteType;
    public final String aiRouteProfileId;
    /**
     * Fallback for resolveLocalShellMode when localShellMode is null or none of the three names it
     * knows: true gives ANDROID_SHELL, false gives PROOT.
     */
    public final boolean useAndroidShell;
    public final String localShellMode;
    public final boolean localShellRoot;
    public final String localWorkingDir;
    public final boolean localColorPrompt;
    public final String localCustomPs1;
    public final String localShellCommand;
    public final String prootDistroId;
    public final String moshServerCommand;
    public final boolean forwardAgent;
    /**
     * Held as the name of an AddressFamily constant and turned back by parseAddressFamily, which
     * yields AUTO for null or any name that matches no constant; the mask constructor always
     * stores "AUTO".
     */
    public final String addressFamily;
    public final String bindAddress;
    public final String reticulumNetworkName;
    public final String reticulumPassphrase;
    public final String postLoginCommand;
    public final String sessionCommandOverride;
    public final boolean postLoginBeforeSessionManager;
    public final String remoteCommand;
    public final boolean requestPty;
    public final String usbForwardVidPid;
    /**
     * The mask constructor always stores "AUTO" here; nothing in this class reads the value beyond
     * equals, hashCode and toString.
     */
    public final String fileTransport;
    public final String tunnelConfigId;
    public final String terminalColorScheme;
    public final Float terminalBackgroundOpacity;
    /**
     * The mask constructor turns reconnecting on for every new profile: autoReconnect true,
     * reconnectMaxAttempts 5 and reconnectOnNetworkChange true, none of which it takes as an
     * argument.
     */
    public final boolean autoReconnect;
    public final int reconnectMaxAttempts;
    public final boolean reconnectOnNetworkChange;
    /**
     * Counts only in isTunnelSession, which also needs an SSH profile; the mask constructor's
     * default is false when bit 0x40000 of mask4 is set.
     */
    public final boolean tunnelOnly;
    /**
     * The mask constructor always stores true here, since it takes no argument for it.
     */
    public final boolean mcpEnabled;
    public final String portKnockSequence;
    /**
     * The mask constructor's default is 100 when bit 0x200000 of mask4 is set; the sequence beside
     * it defaults to null.
     */
    public final int portKnockDelayMs;
    public final String spaKey;
    public final boolean spaKeyBase64;
    public final String spaHmacKey;
    public final boolean spaHmacKeyBase64;
    public final String spaAccessSpec;
    public final String spaAllowMode;
    public final String spaExplicitIp;
    /**
     * The mask constructor fixes the SPA settings: no key and no HMAC key, both Base64 flags
     * false, no access spec or explicit IP, allow mode "SOURCE" and port 62201.
     */
    public final int spaPort;
    /**
     * The mask constructor reads this through bit 0x40000000 of mask4, but copy and
     * copyWith$default take no argument for it, so a copy always carries the source's serial.
     */
    public final String usbDriveSerial;
    /**
     * The only instance field that is not final. The mask constructor and the constructor without
     * this argument store false, copyWith$default carries the source's value over, and equals and
     * hashCode both include it, so setting it on a live profile changes both results.
     */
    public boolean ephemeral;

    /**
     * The secrets and argument the connections screen's tap rule (ConnectionScreenKt.openConnection)
     * reads, set from the fields they stand for when the profile is built: the SSH password; the
     * secret a stored-secret kind signs in with (a mail profile's password, an OpenAI profile's API
     * key); a Reticulum profile's destination hash, which its connect needs; a VNC profile's password (none,
     * empty, for the files kinds, whose connect reads their own).
     */
    public final String password;
    /**
     * Like the other derived fields, computed once in the full constructor from connectionType and
     * the secret fields, never copied between profiles.
     */
    public final String storedSecret;
    public final String commandArgument;
    public final String remotePassword;

    /**
     * Built once in the static initializer with thirteen entries in a fixed order; each entry
     * pairs a field name and a display label with a reader object and a writer object for that
     * field.
     */
    public static final List<SecretFieldSpec> secretFields;

    // Each set bit in the masks selects the default value for the matching field.
    public ConnectionProfile(String id, String label, String host, int port, String username, String sshPassword,
            String keyId, String authMethods, boolean ignoreSavedKeys, String connectionType, String safTreeUri,
            String destinationHash, String reticulumHost, int reticulumPort, String sshOptions, Integer vncPort,
            String vncUsername, String vncPassword, boolean vncSshForward, String vncSshProfileId,
            String sessionManager, boolean useMosh, boolean useEternalTerminal, int rdpPort, String rdpUsername,
            String rdpDomain, String rdpPassword, Integer spicePort, String spicePassword, boolean spiceSshForward,
            String spiceSshProfileId, String keyboardLayout, Integer glkvmPort, String glkvmPassword,
            String glkvmTargetLayout, boolean glkvmSshForward, String glkvmSshProfileId, int smbPort, String smbShare,
            String smbDomain, String smbPassword, String rcloneRemoteName, String rcloneProvider,
            String emailProvider, String emailServer, String emailSmtpServer, int emailPort, int emailSmtpPort,
            boolean emailTls, String emailUsername, String emailPassword, String emailMailboxPassword,
            String openaiPathPrefix, String openaiApiKey, String aiProtocol, boolean useAndroidShell,
            String localShellMode, boolean localShellRoot, String localWorkingDir, boolean localColorPrompt,
            String localCustomPs1, String localShellCommand, String prootDistroId, String bindAddress,
            String reticulumNetworkName, String reticulumPassphrase, String remoteCommand, boolean requestPty,
            String tunnelConfigId, boolean tunnelOnly, String portKnockSequence, int portKnockDelayMs,
            String usbDriveSerial, int mask1, int mask2, int mask3, int mask4) {
        // Bit n of the masks stands for parameter n of the full constructor: bits 0 to 31 in
        // mask1, 32 to 63 in mask2, 64 to 95 in mask3, 96 to 127 in mask4. Port is parameter 3, so
        // mask1 0x8 gives 22; rdpUsername is parameter 32, so mask2 0x1 gives null. A clear bit
        // passes the caller's value through. label, host and username have no bit test and are
        // always used as given, and fields without a parameter here get fixed values whatever the
        // masks hold, such as colorTag 0 and sortOrder 0.
        this((mask1 & 1) != 0 ? ColumnMapHelper.randomId() : id, label, host, (mask1 & 8) != 0 ? 22 : port, username,
                (mask1 & 0x20) != 0 ? null : sshPassword, (mask1 & 0x40) != 0 ? AuthType.PASSWORD : AuthType.KEY,
                (mask1 & 0x80) != 0 ? null : keyId, (mask1 & 0x100) != 0 ? "" : authMethods,
                false, (mask1 & 0x400) != 0 ? false : ignoreSavedKeys, 0, null, 0,
                (mask1 & 0x4000) != 0 ? "SSH" : connectionType,
                (mask1 & 0x8000) != 0 ? null : safTreeUri, (mask1 & 0x10000) != 0 ? null : destinationHash,
                (mask1 & 0x20000) != 0 ? "127.0.0.1" : reticulumHost, (mask1 & 0x40000) != 0 ? 37428 : reticulumPort,
                null, (mask1 & 0x100000) != 0 ? null : sshOptions, (mask1 & 0x200000) != 0 ? null : vncPort,
                (mask1 & 0x400000) != 0 ? null : vncUsername, (mask1 & 0x800000) != 0 ? null : vncPassword,
                (mask1 & 0x1000000) != 0 ? true : vncSshForward, (mask1 & 0x2000000) != 0 ? null : vncSshProfileId,
                "BPP_24_TRUE", (mask1 & 0x8000000) != 0 ? null : sessionManager,
                (mask1 & 0x10000000) != 0 ? false : useMosh, (mask1 & 0x20000000) != 0 ? false : useEternalTerminal,
                2022, (mask1 & 0x80000000) != 0 ? 3389 : rdpPort, (mask2 & 1) != 0 ? null : rdpUsername,
                (mask2 & 2) != 0 ? null : rdpDomain, (mask2 & 4) != 0 ? null : rdpPassword, false, null, true, 32,
                false, "PLAY_ON_DEVICE", null, false, false, false, (mask2 & 0x2000) != 0 ? null : spicePort,
                (mask2 & 0x4000) != 0 ? null : spicePassword, (mask2 & 0x8000) != 0 ? false : spiceSshForward,
                (mask2 & 0x10000) != 0 ? null : spiceSshProfileId, (mask2 & 0x20000) != 0 ? null : keyboardLayout,
                (mask2 & 0x40000) != 0 ? null : glkvmPort, (mask2 & 0x80000) != 0 ? null : glkvmPassword,
                (mask2 & 0x100000) != 0 ? null : glkvmTargetLayout,
                (mask2 & 0x200000) != 0 ? false : glkvmSshForward,
                (mask2 & 0x400000) != 0 ? null : glkvmSshProfileId, (mask2 & 0x800000) != 0 ? 445 : smbPort,
                (mask2 & 0x1000000) != 0 ? null : smbShare, (mask2 & 0x2000000) != 0 ? null : smbDomain,
                (mask2 & 0x4000000) != 0 ? null : smbPassword, false, null, null, null, 1080, null, null, null, null,
                null, false, (mask3 & 0x40) != 0 ? null : rcloneRemoteName,
                (mask3 & 0x80) != 0 ? null : rcloneProvider, (mask3 & 0x100) != 0 ? null : emailProvider,
                (mask3 & 0x200) != 0 ? null : emailServer, (mask3 & 0x400) != 0 ? null : emailSmtpServer,
                (mask3 & 0x800) != 0 ? 993 : emailPort, (mask3 & 0x1000) != 0 ? 465 : emailSmtpPort,
                (mask3 & 0x2000) != 0 ? true : emailTls, (mask3 & 0x4000) != 0 ? null : emailUsername,
                (mask3 & 0x8000) != 0 ? null : emailPassword, (mask3 & 0x10000) != 0 ? null : emailMailboxPassword,
                "", (mask3 & 0x40000) != 0 ? null : openaiPathPrefix, (mask3 & 0x80000) != 0 ? null : openaiApiKey,
                (mask3 & 0x100000) != 0 ? null : aiProtocol, null, null,
                (mask3 & 0x800000) != 0 ? false : useAndroidShell, (mask3 & 0x1000000) != 0 ? null : localShellMode,
                (mask3 & 0x2000000) != 0 ? false : localShellRoot, (mask3 & 0x4000000) != 0 ? null : localWorkingDir,
                (mask3 & 0x8000000) != 0 ? false : localColorPrompt,
                (mask3 & 0x10000000) != 0 ? null : localCustomPs1,
                (mask3 & 0x20000000) != 0 ? null : localShellCommand,
                (mask3 & 0x40000000) != 0 ? null : prootDistroId, null, false, "AUTO",
                (mask4 & 4) != 0 ? null : bindAddress, (mask4 & 8) != 0 ? null : reticulumNetworkName,
                (mask4 & 0x10) != 0 ? null : reticulumPassphrase, null, null, true,
                (mask4 & 0x100) != 0 ? null : remoteCommand, (mask4 & 0x200) != 0 ? true : requestPty, null, "AUTO",
                (mask4 & 0x1000) != 0 ? null : tunnelConfigId, null, null, true, 5, true,
                (mask4 & 0x40000) != 0 ? false : tunnelOnly, true, (mask4 & 0x100000) != 0 ? null : portKnockSequence,
                (mask4 & 0x200000) != 0 ? 100 : portKnockDelayMs, null, false, null, false, null, "SOURCE", null,
                62201, (0x40000000 & mask4) != 0 ? null : usbDriveSerial, false);
    }

    // copyWith$default under the name other callers give it (the proxy settings, the connection list).
    public static ConnectionProfile copy(ConnectionProfile connectionProfile, String newId, String newLabel,
            String newHost, int newPort, String newUsername, String newSshPassword, AuthType newAuthType,
            String newKeyId, String newAuthMethods, boolean newTotpConfirmBeforeSend, boolean newIgnoreSavedKeys,
            int newColorTag, Long newLastConnected, int newSortOrder, String newConnectionType,
            String newDestinationHash, String newReticulumHost, int newReticulumPort, String newJumpProfileId,
            String newSshOptions, Integer newVncPort, String newVncUsername, String newVncPassword,
            boolean newVncSshForward, String newVncSshProfileId, String newVncColorDepth, String newSessionManager,
            boolean newUseMosh, boolean newUseEternalTerminal, int newEtPort, int newRdpPort, String newRdpUsername,
            String newRdpDomain, String newRdpPassword, boolean newRdpSshForward, String newRdpSshProfileId,
            boolean newRdpUseNla, int newRdpColorDepth, boolean newRdpClipboard, String newRdpAudioMode,
            String newRdpSharedFolderUri, boolean newRdpLocation, boolean newRdpCamera, boolean newRdpMicrophone,
            Integer newSpicePort, String newSpicePassword, boolean newSpiceSshForward, String newSpiceSshProfileId,
            String newKeyboardLayout, Integer newGlkvmPort, String newGlkvmPassword, String newGlkvmTargetLayout,
            boolean newGlkvmSshForward, String newGlkvmSshProfileId, int newSmbPort, String newSmbShare,
            String newSmbDomain, String newSmbPassword, boolean newSmbSshForward, String newSmbSshProfileId,
            String newProxyType, String newProxyHost, int newProxyPort, String newProxyUser, String newProxyPassword,
            String newGroupId, String newIdentityId, String newLastSessionName, boolean newDisableAltScreen,
            String newRcloneRemoteName, String newRcloneProvider, String newEmailProvider, String newEmailServer,
            String newEmailSmtpServer, int newEmailPort, int newEmailSmtpPort, boolean newEmailTls,
            String newEmailUsername, String newEmailPassword, String newEmailMailboxPassword,
            String newOpenaiPathPrefix, String newOpenaiApiKey, String newAiProtocol, String newAiRouteType,
            String newAiRouteProfileId, boolean newUseAndroidShell, String newLocalShellMode,
            boolean newLocalShellRoot, String newLocalWorkingDir, boolean newLocalColorPrompt,
            String newLocalCustomPs1, String newLocalShellCommand, String newProotDistroId,
            String newMoshServerCommand, boolean newForwardAgent, String newAddressFamily, String newBindAddress,
            String newReticulumNetworkName, String newReticulumPassphrase, String newPostLoginCommand,
            String newSessionCommandOverride, boolean newPostLoginBeforeSessionManager, String newRemoteCommand,
            boolean newRequestPty, String newUsbForwardVidPid, String newFileTransport, String newTunnelConfigId,
            String newTerminalColorScheme, Float newTerminalBackgroundOpacity, boolean newAutoReconnect,
            int newReconnectMaxAttempts, boolean newReconnectOnNetworkChange, boolean newTunnelOnly,
            boolean newMcpEnabled, String newPortKnockSequence, int newPortKnockDelayMs, String newSpaKey,
            boolean newSpaKeyBase64, String newSpaHmacKey, boolean newSpaHmacKeyBase64, String newSpaAccessSpec,
            String newSpaAllowMode, String newSpaExplicitIp, int newSpaPort, int mask1, int mask2, int mask3,
            int mask4) {
        // Passes every argument unchanged to copyWith$default, so the masks mean the same here: a
        // set bit keeps the source profile's field. For example mask1 0xFFFFFFFE, the other masks
        // all ones and newId "x" give a profile equal to the source except that its id is "x".
        return copyWith$default(connectionProfile, newId, newLabel, newHost, newPort, newUsername, newSshPassword, newAuthType,
                newKeyId, newAuthMethods, newTotpConfirmBeforeSend, newIgnoreSavedKeys, newColorTag,
                newLastConnected, newSortOrder, newConnectionType, newDestinationHash, newReticulumHost,
                newReticulumPort, newJumpProfileId, newSshOptions, newVncPort, newVncUsername, newVncPassword,
                newVncSshForward, newVncSshProfileId, newVncColorDepth, newSessionManager, newUseMosh,
                newUseEternalTerminal, newEtPort, newRdpPort, newRdpUsername, newRdpDomain, newRdpPassword,
                newRdpSshForward, newRdpSshProfileId, newRdpUseNla, newRdpColorDepth, newRdpClipboard,
                newRdpAudioMode, newRdpSharedFolderUri, newRdpLocation, newRdpCamera, newRdpMicrophone,
                newSpicePort, newSpicePassword, newSpiceSshForward, newSpiceSshProfileId, newKeyboardLayout,
                newGlkvmPort, newGlkvmPassword, newGlkvmTargetLayout, newGlkvmSshForward, newGlkvmSshProfileId,
                newSmbPort, newSmbShare, newSmbDomain, newSmbPassword, newSmbSshForward, newSmbSshProfileId,
                newProxyType, newProxyHost, newProxyPort, newProxyUser, newProxyPassword, newGroupId, newIdentityId,
                newLastSessionName, newDisableAltScreen, newRcloneRemoteName, newRcloneProvider, newEmailProvider,
                newEmailServer, newEmailSmtpServer, newEmailPort, newEmailSmtpPort, newEmailTls, newEmailUsername,
                newEmailPassword, newEmailMailboxPassword, newOpenaiPathPrefix, newOpenaiApiKey, newAiProtocol,
                newAiRouteType, newAiRouteProfileId, newUseAndroidShell, newLocalShellMode, newLocalShellRoot,
                newLocalWorkingDir, newLocalColorPrompt, newLocalCustomPs1, newLocalShellCommand, newProotDistroId,
                newMoshServerCommand, newForwardAgent, newAddressFamily, newBindAddress, newReticulumNetworkName,
                newReticulumPassphrase, newPostLoginCommand, newSessionCommandOverride,
                newPostLoginBeforeSessionManager, newRemoteCommand, newRequestPty, newUsbForwardVidPid,
                newFileTransport, newTunnelConfigId, newTerminalColorScheme, newTerminalBackgroundOpacity,
                newAutoReconnect, newReconnectMaxAttempts, newReconnectOnNetworkChange, newTunnelOnly,
                newMcpEnabled, newPortKnockSequence, newPortKnockDelayMs, newSpaKey, newSpaKeyBase64, newSpaHmacKey,
                newSpaHmacKeyBase64, newSpaAccessSpec, newSpaAllowMode, newSpaExplicitIp, newSpaPort, mask1, mask2,
                mask3, mask4);
    }

    // Each set bit in the masks keeps the given profile's value for the matching field.
    public static ConnectionProfile copyWith$default(ConnectionProfile connectionProfile, String newId, String newLabel,
            String newHost, int newPort, String newUsername, String newSshPassword, AuthType newAuthType,
            String newKeyId, String newAuthMethods, boolean newTotpConfirmBeforeSend, boolean newIgnoreSavedKeys,
            int newColorTag, Long newLastConnected, int newSortOrder, String newConnectionType,
            String newDestinationHash, String newReticulumHost, int newReticulumPort, String newJumpProfileId,
            String newSshOptions, Integer newVncPort, String newVncUsername, String newVncPassword,
            boolean newVncSshForward, String newVncSshProfileId, String newVncColorDepth, String newSessionManager,
            boolean newUseMosh, boolean newUseEternalTerminal, int newEtPort, int newRdpPort, String newRdpUsername,
            String newRdpDomain, String newRdpPassword, boolean newRdpSshForward, String newRdpSshProfileId,
            boolean newRdpUseNla, int newRdpColorDepth, boolean newRdpClipboard, String newRdpAudioMode,
            String newRdpSharedFolderUri, boolean newRdpLocation, boolean newRdpCamera, boolean newRdpMicrophone,
            Integer newSpicePort, String newSpicePassword, boolean newSpiceSshForward, String newSpiceSshProfileId,
            String newKeyboardLayout, Integer newGlkvmPort, String newGlkvmPassword, String newGlkvmTargetLayout,
            boolean newGlkvmSshForward, String newGlkvmSshProfileId, int newSmbPort, String newSmbShare,
            String newSmbDomain, String newSmbPassword, boolean newSmbSshForward, String newSmbSshProfileId,
            String newProxyType, String newProxyHost, int newProxyPort, String newProxyUser, String newProxyPassword,
            String newGroupId, String newIdentityId, String newLastSessionName, boolean newDisableAltScreen,
            String newRcloneRemoteName, String newRcloneProvider, String newEmailProvider, String newEmailServer,
            String newEmailSmtpServer, int newEmailPort, int newEmailSmtpPort, boolean newEmailTls,
            String newEmailUsername, String newEmailPassword, String newEmailMailboxPassword,
            String newOpenaiPathPrefix, String newOpenaiApiKey, String newAiProtocol, String newAiRouteType,
            String newAiRouteProfileId, boolean newUseAndroidShell, String newLocalShellMode,
            boolean newLocalShellRoot, String newLocalWorkingDir, boolean newLocalColorPrompt,
            String newLocalCustomPs1, String newLocalShellCommand, String newProotDistroId,
            String newMoshServerCommand, boolean newForwardAgent, String newAddressFamily, String newBindAddress,
            String newReticulumNetworkName, String newReticulumPassphrase, String newPostLoginCommand,
            String newSessionCommandOverride, boolean newPostLoginBeforeSessionManager, String newRemoteCommand,
            boolean newRequestPty, String newUsbForwardVidPid, String newFileTransport, String newTunnelConfigId,
            String newTerminalColorScheme, Float newTerminalBackgroundOpacity, boolean newAutoReconnect,
            int newReconnectMaxAttempts, boolean newReconnectOnNetworkChange, boolean newTunnelOnly,
            boolean newMcpEnabled, String newPortKnockSequence, int newPortKnockDelayMs, String newSpaKey,
            boolean newSpaKeyBase64, String newSpaHmacKey, boolean newSpaHmacKeyBase64, String newSpaAccessSpec,
            String newSpaAllowMode, String newSpaExplicitIp, int newSpaPort, int mask1, int mask2, int mask3,
            int mask4) {
        // Bits follow the same parameter order as in the mask constructor, but a clear bit takes
        // the new argument as it stands, null included. With mask1 1 and the other masks 0, only
        // the id survives from the source and all other fields come from the arguments.
        String strId = (mask1 & 1) != 0 ? connectionProfile.id : newId;
        String strLabel = (mask1 & 2) != 0 ? connectionProfile.label : newLabel;
        String strHost = (mask1 & 4) != 0 ? connectionProfile.host : newHost;
        int iPort = (mask1 & 8) != 0 ? connectionProfile.port : newPort;
        String strUsername = (mask1 & 16) != 0 ? connectionProfile.username : newUsername;
        String strSshPassword = (mask1 & 32) != 0 ? connectionProfile.sshPassword : newSshPassword;
        AuthType authType = (mask1 & 64) != 0 ? connectionProfile.authType : newAuthType;
        String strKeyId = (mask1 & 128) != 0 ? connectionProfile.keyId : newKeyId;
        String strAuthMethods = (mask1 & 256) != 0 ? connectionProfile.authMethods : newAuthMethods;
        boolean zTotpConfirmBeforeSend = (mask1 & 512) != 0 ? connectionProfile.totpConfirmBeforeSend : newTotpConfirmBeforeSend;
        boolean zIgnoreSavedKeys = (mask1 & 1024) != 0 ? connectionProfile.ignoreSavedKeys : newIgnoreSavedKeys;
        int iColorTag = (mask1 & 2048) != 0 ? connectionProfile.colorTag : newColorTag;
        Long lLastConnected = (mask1 & 4096) != 0 ? connectionProfile.lastConnected : newLastConnected;
        int iSortOrder = (mask1 & 8192) != 0 ? connectionProfile.sortOrder : newSortOrder;
        String strConnectionType = (mask1 & 16384) != 0 ? connectionProfile.connectionType : newConnectionType;
        // No mask test: copy has no safTreeUri argument, so the source's value is always kept.
        String strSafTreeUri = connectionProfile.safTreeUri;
        String strDestinationHash = (mask1 & 65536) != 0 ? connectionProfile.destinationHash : newDestinationHash;
        String strReticulumHost = (mask1 & 131072) != 0 ? connectionProfile.reticulumHost : newReticulumHost;
        int iReticulumPort = (mask1 & 262144) != 0 ? connectionProfile.reticulumPort : newReticulumPort;
        String strJumpProfileId = (mask1 & 524288) != 0 ? connectionProfile.jumpProfileId : newJumpProfileId;
        String strSshOptions = (mask1 & 1048576) != 0 ? connectionProfile.sshOptions : newSshOptions;
        Integer numVncPort = (mask1 & 2097152) != 0 ? connectionProfile.vncPort : newVncPort;
        String strVncUsername = (mask1 & 4194304) != 0 ? connectionProfile.vncUsername : newVncUsername;
        String strVncPassword = (mask1 & 8388608) != 0 ? connectionProfile.vncPassword : newVncPassword;
        boolean zVncSshForward = (mask1 & 16777216) != 0 ? connectionProfile.vncSshForward : newVncSshForward;
        String strVncSshProfileId = (mask1 & 33554432) != 0 ? connectionProfile.vncSshProfileId : newVncSshProfileId;
        String strVncColorDepth = (mask1 & 67108864) != 0 ? connectionProfile.vncColorDepth : newVncColorDepth;
        String strSessionManager = (mask1 & 134217728) != 0 ? connectionProfile.sessionManager : newSessionManager;
        boolean zUseMosh = (mask1 & 268435456) != 0 ? connectionProfile.useMosh : newUseMosh;
        boolean zUseEternalTerminal = (mask1 & 536870912) != 0 ? connectionProfile.useEternalTerminal : newUseEternalTerminal;
        int iEtPort = (mask1 & 1073741824) != 0 ? connectionProfile.etPort : newEtPort;
        // Integer.MIN_VALUE has only bit 31 set, so this tests the top bit of mask1; lines for
        // proxyPort and moshServerCommand test the top bit of mask2 and mask3 the same way.
        int iRdpPort = (mask1 & Integer.MIN_VALUE) != 0 ? connectionProfile.rdpPort : newRdpPort;
        String strRdpUsername = (mask2 & 1) != 0 ? connectionProfile.rdpUsername : newRdpUsername;
        String strRdpDomain = (mask2 & 2) != 0 ? connectionProfile.rdpDomain : newRdpDomain;
        String strRdpPassword = (mask2 & 4) != 0 ? connectionProfile.rdpPassword : newRdpPassword;
        boolean zRdpSshForward = (mask2 & 8) != 0 ? connectionProfile.rdpSshForward : newRdpSshForward;
        String strRdpSshProfileId = (mask2 & 16) != 0 ? connectionProfile.rdpSshProfileId : newRdpSshProfileId;
        boolean zRdpUseNla = (mask2 & 32) != 0 ? connectionProfile.rdpUseNla : newRdpUseNla;
        int iRdpColorDepth = (mask2 & 64) != 0 ? connectionProfile.rdpColorDepth : newRdpColorDepth;
        boolean zRdpClipboard = (mask2 & 128) != 0 ? connectionProfile.rdpClipboard : newRdpClipboard;
        String strRdpAudioMode = (mask2 & 256) != 0 ? connectionProfile.rdpAudioMode : newRdpAudioMode;
        String strRdpSharedFolderUri = (mask2 & 512) != 0 ? connectionProfile.rdpSharedFolderUri : newRdpSharedFolderUri;
        boolean zRdpLocation = (mask2 & 1024) != 0 ? connectionProfile.rdpLocation : newRdpLocation;
        boolean zRdpCamera = (mask2 & 2048) != 0 ? connectionProfile.rdpCamera : newRdpCamera;
        boolean zRdpMicrophone = (mask2 & 4096) != 0 ? connectionProfile.rdpMicrophone : newRdpMicrophone;
        Integer numSpicePort = (mask2 & 8192) != 0 ? connectionProfile.spicePort : newSpicePort;
        String strSpicePassword = (mask2 & 16384) != 0 ? connectionProfile.spicePassword : newSpicePassword;
        boolean zSpiceSshForward = (mask2 & 32768) != 0 ? connectionProfile.spiceSshForward : newSpiceSshForward;
        String strSpiceSshProfileId = (mask2 & 65536) != 0 ? connectionProfile.spiceSshProfileId : newSpiceSshProfileId;
        String strKeyboardLayout = (mask2 & 131072) != 0 ? connectionProfile.keyboardLayout : newKeyboardLayout;
        Integer numGlkvmPort = (mask2 & 262144) != 0 ? connectionProfile.glkvmPort : newGlkvmPort;
        String strGlkvmPassword = (mask2 & 524288) != 0 ? connectionProfile.glkvmPassword : newGlkvmPassword;
        String strGlkvmTargetLayout = (mask2 & 1048576) != 0 ? connectionProfile.glkvmTargetLayout : newGlkvmTargetLayout;
        boolean zGlkvmSshForward = (mask2 & 2097152) != 0 ? connectionProfile.glkvmSshForward : newGlkvmSshForward;
        String strGlkvmSshProfileId = (mask2 & 4194304) != 0 ? connectionProfile.glkvmSshProfileId : newGlkvmSshProfileId;
        int iSmbPort = (mask2 & 8388608) != 0 ? connectionProfile.smbPort : newSmbPort;
        String strSmbShare = (mask2 & 16777216) != 0 ? connectionProfile.smbShare : newSmbShare;
        String strSmbDomain = (mask2 & 33554432) != 0 ? connectionProfile.smbDomain : newSmbDomain;
        String strSmbPassword = (mask2 & 67108864) != 0 ? connectionProfile.smbPassword : newSmbPassword;
        boolean zSmbSshForward = (mask2 & 134217728) != 0 ? connectionProfile.smbSshForward : newSmbSshForward;
        String strSmbSshProfileId = (mask2 & 268435456) != 0 ? connectionProfile.smbSshProfileId : newSmbSshProfileId;
        String strProxyType = (mask2 & 536870912) != 0 ? connectionProfile.proxyType : newProxyType;
        String strProxyHost = (mask2 & 1073741824) != 0 ? connectionProfile.proxyHost : newProxyHost;
        int iProxyPort = (mask2 & Integer.MIN_VALUE) != 0 ? connectionProfile.proxyPort : newProxyPort;
        String strProxyUser = (mask3 & 1) != 0 ? connectionProfile.proxyUser : newProxyUser;
        String strProxyPassword = (mask3 & 2) != 0 ? connectionProfile.proxyPassword : newProxyPassword;
        String strGroupId = (mask3 & 4) != 0 ? connectionProfile.groupId : newGroupId;
        String strIdentityId = (mask3 & 8) != 0 ? connectionProfile.identityId : newIdentityId;
        String strLastSessionName = (mask3 & 16) != 0 ? connectionProfile.lastSessionName : newLastSessionName;
        boolean zDisableAltScreen = (mask3 & 32) != 0 ? connectionProfile.disableAltScreen : newDisableAltScreen;
        String strRcloneRemoteName = (mask3 & 64) != 0 ? connectionProfile.rcloneRemoteName : newRcloneRemoteName;
        String strRcloneProvider = (mask3 & 128) != 0 ? connectionProfile.rcloneProvider : newRcloneProvider;
        String strEmailProvider = (mask3 & 256) != 0 ? connectionProfile.emailProvider : newEmailProvider;
        String strEmailServer = (mask3 & 512) != 0 ? connectionProfile.emailServer : newEmailServer;
        String strEmailSmtpServer = (mask3 & 1024) != 0 ? connectionProfile.emailSmtpServer : newEmailSmtpServer;
        int iEmailPort = (mask3 & 2048) != 0 ? connectionProfile.emailPort : newEmailPort;
        int iEmailSmtpPort = (mask3 & 4096) != 0 ? connectionProfile.emailSmtpPort : newEmailSmtpPort;
        boolean zEmailTls = (mask3 & 8192) != 0 ? connectionProfile.emailTls : newEmailTls;
        String strEmailUsername = (mask3 & 16384) != 0 ? connectionProfile.emailUsername : newEmailUsername;
        String strEmailPassword = (mask3 & 32768) != 0 ? connectionProfile.emailPassword : newEmailPassword;
        String strEmailMailboxPassword = (mask3 & 65536) != 0 ? connectionProfile.emailMailboxPassword : newEmailMailboxPassword;
        // No mask test, as copy has no emailAuthMethods argument; mask3 bit 0x20000 therefore
        // decides nothing here.
        String strEmailAuthMethods = connectionProfile.emailAuthMethods;
        String strOpenaiPathPrefix = (mask3 & 262144) != 0 ? connectionProfile.openaiPathPrefix : newOpenaiPathPrefix;
        String strOpenaiApiKey = (mask3 & 524288) != 0 ? connectionProfile.openaiApiKey : newOpenaiApiKey;
        String strAiProtocol = (mask3 & 1048576) != 0 ? connectionProfile.aiProtocol : newAiProtocol;
        String strAiRouteType = (mask3 & 2097152) != 0 ? connectionProfile.aiRouteType : newAiRouteType;
        String strAiRouteProfileId = (mask3 & 4194304) != 0 ? connectionProfile.aiRouteProfileId : newAiRouteProfileId;
        boolean zUseAndroidShell = (mask3 & 8388608) != 0 ? connectionProfile.useAndroidShell : newUseAndroidShell;
        String strLocalShellMode = (mask3 & 16777216) != 0 ? connectionProfile.localShellMode : newLocalShellMode;
        boolean zLocalShellRoot = (mask3 & 33554432) != 0 ? connectionProfile.localShellRoot : newLocalShellRoot;
        String strLocalWorkingDir = (mask3 & 67108864) != 0 ? connectionProfile.localWorkingDir : newLocalWorkingDir;
        boolean zLocalColorPrompt = (mask3 & 134217728) != 0 ? connectionProfile.localColorPrompt : newLocalColorPrompt;
        String strLocalCustomPs1 = (mask3 & 268435456) != 0 ? connectionProfile.localCustomPs1 : newLocalCustomPs1;
        String strLocalShellCommand = (mask3 & 536870912) != 0 ? connectionProfile.localShellCommand : newLocalShellCommand;
        String strProotDistroId = (mask3 & 1073741824) != 0 ? connectionProfile.prootDistroId : newProotDistroId;
        String strMoshServerCommand = (mask3 & Integer.MIN_VALUE) != 0 ? connectionProfile.moshServerCommand : newMoshServerCommand;
        boolean zForwardAgent = (mask4 & 1) != 0 ? connectionProfile.forwardAgent : newForwardAgent;
        String strAddressFamily = (mask4 & 2) != 0 ? connectionProfile.addressFamily : newAddressFamily;
        String strBindAddress = (mask4 & 4) != 0 ? connectionProfile.bindAddress : newBindAddress;
        String strReticulumNetworkName = (mask4 & 8) != 0 ? connectionProfile.reticulumNetworkName : newReticulumNetworkName;
        String strReticulumPassphrase = (mask4 & 16) != 0 ? connectionProfile.reticulumPassphrase : newReticulumPassphrase;
        String strPostLoginCommand = (mask4 & 32) != 0 ? connectionProfile.postLoginCommand : newPostLoginCommand;
        String strSessionCommandOverride = (mask4 & 64) != 0 ? connectionProfile.sessionCommandOverride : newSessionCommandOverride;
        boolean zPostLoginBeforeSessionManager = (mask4 & 128) != 0 ? connectionProfile.postLoginBeforeSessionManager : newPostLoginBeforeSessionManager;
        String strRemoteCommand = (mask4 & 256) != 0 ? connectionProfile.remoteCommand : newRemoteCommand;
        boolean zRequestPty = (mask4 & 512) != 0 ? connectionProfile.requestPty : newRequestPty;
        String strUsbForwardVidPid = (mask4 & 1024) != 0 ? connectionProfile.usbForwardVidPid : newUsbForwardVidPid;
        String strFileTransport = (mask4 & 2048) != 0 ? connectionProfile.fileTransport : newFileTransport;
        String strTunnelConfigId = (mask4 & 4096) != 0 ? connectionProfile.tunnelConfigId : newTunnelConfigId;
        String strTerminalColorScheme = (mask4 & 8192) != 0 ? connectionProfile.terminalColorScheme : newTerminalColorScheme;
        Float fTerminalBackgroundOpacity = (mask4 & 16384) != 0 ? connectionProfile.terminalBackgroundOpacity : newTerminalBackgroundOpacity;
        boolean zAutoReconnect = (mask4 & 32768) != 0 ? connectionProfile.autoReconnect : newAutoReconnect;
        int iReconnectMaxAttempts = (mask4 & 65536) != 0 ? connectionProfile.reconnectMaxAttempts : newReconnectMaxAttempts;
        boolean zReconnectOnNetworkChange = (mask4 & 131072) != 0 ? connectionProfile.reconnectOnNetworkChange : newReconnectOnNetworkChange;
        boolean zTunnelOnly = (mask4 & 262144) != 0 ? connectionProfile.tunnelOnly : newTunnelOnly;
        boolean zMcpEnabled = (mask4 & 524288) != 0 ? connectionProfile.mcpEnabled : newMcpEnabled;
        String strPortKnockSequence = (mask4 & 1048576) != 0 ? connectionProfile.portKnockSequence : newPortKnockSequence;
        int iPortKnockDelayMs = (mask4 & 2097152) != 0 ? connectionProfile.portKnockDelayMs : newPortKnockDelayMs;
        String strSpaKey = (mask4 & 4194304) != 0 ? connectionProfile.spaKey : newSpaKey;
        boolean zSpaKeyBase64 = (mask4 & 8388608) != 0 ? connectionProfile.spaKeyBase64 : newSpaKeyBase64;
        String strSpaHmacKey = (mask4 & 16777216) != 0 ? connectionProfile.spaHmacKey : newSpaHmacKey;
        boolean zSpaHmacKeyBase64 = (mask4 & 33554432) != 0 ? connectionProfile.spaHmacKeyBase64 : newSpaHmacKeyBase64;
        String strSpaAccessSpec = (mask4 & 67108864) != 0 ? connectionProfile.spaAccessSpec : newSpaAccessSpec;
        String strSpaAllowMode = (mask4 & 134217728) != 0 ? connectionProfile.spaAllowMode : newSpaAllowMode;
        String strSpaExplicitIp = (mask4 & 268435456) != 0 ? connectionProfile.spaExplicitIp : newSpaExplicitIp;
        int iSpaPort = (mask4 & 536870912) != 0 ? connectionProfile.spaPort : newSpaPort;
        // usbDriveSerial and ephemeral come straight from the source, with no argument and no bit
        // to change them.
        String strUsbDriveSerial = connectionProfile.usbDriveSerial;
        boolean zEphemeral = connectionProfile.ephemeral;
        // Goes through the full constructor, so the derived fields are recomputed from the merged
        // values; a copy that changes connectionType from "SSH" to "VNC" gets remotePassword from
        // vncPassword and kind "VNC" without any extra step.
        return new ConnectionProfile(strId, strLabel, strHost, iPort, strUsername, strSshPassword, authType, strKeyId,
                strAuthMethods, zTotpConfirmBeforeSend, zIgnoreSavedKeys, iColorTag, lLastConnected, iSortOrder,
                strConnectionType, strSafTreeUri, strDestinationHash, strReticulumHost, iReticulumPort,
                strJumpProfileId, strSshOptions, numVncPort, strVncUsername, strVncPassword, zVncSshForward,
                strVncSshProfileId, strVncColorDepth, strSessionManager, zUseMosh, zUseEternalTerminal, iEtPort,
                iRdpPort, strRdpUsername, strRdpDomain, strRdpPassword, zRdpSshForward, strRdpSshProfileId,
                zRdpUseNla, iRdpColorDepth, zRdpClipboard, strRdpAudioMode, strRdpSharedFolderUri, zRdpLocation,
                zRdpCamera, zRdpMicrophone, numSpicePort, strSpicePassword, zSpiceSshForward, strSpiceSshProfileId,
                strKeyboardLayout, numGlkvmPort, strGlkvmPassword, strGlkvmTargetLayout, zGlkvmSshForward,
                strGlkvmSshProfileId, iSmbPort, strSmbShare, strSmbDomain, strSmbPassword, zSmbSshForward,
                strSmbSshProfileId, strProxyType, strProxyHost, iProxyPort, strProxyUser, strProxyPassword,
                strGroupId, strIdentityId, strLastSessionName, zDisableAltScreen, strRcloneRemoteName,
                strRcloneProvider, strEmailProvider, strEmailServer, strEmailSmtpServer, iEmailPort, iEmailSmtpPort,
                zEmailTls, strEmailUsername, strEmailPassword, strEmailMailboxPassword, strEmailAuthMethods,
                strOpenaiPathPrefix, strOpenaiApiKey, strAiProtocol, strAiRouteType, strAiRouteProfileId,
                zUseAndroidShell, strLocalShellMode, zLocalShellRoot, strLocalWorkingDir, zLocalColorPrompt,
                strLocalCustomPs1, strLocalShellCommand, strProotDistroId, strMoshServerCommand, zForwardAgent,
                strAddressFamily, strBindAddress, strReticulumNetworkName, strReticulumPassphrase,
                strPostLoginCommand, strSessionCommandOverride, zPostLoginBeforeSessionManager, strRemoteCommand,
                zRequestPty, strUsbForwardVidPid, strFileTransport, strTunnelConfigId, strTerminalColorScheme,
                fTerminalBackgroundOpacity, zAutoReconnect, iReconnectMaxAttempts, zReconnectOnNetworkChange,
                zTunnelOnly, zMcpEnabled, strPortKnockSequence, iPortKnockDelayMs, strSpaKey, zSpaKeyBase64,
                strSpaHmacKey, zSpaHmacKeyBase64, strSpaAccessSpec, strSpaAllowMode, strSpaExplicitIp, iSpaPort,
                strUsbDriveSerial, zEphemeral);
    }

    public ConnectionProfile(String id, String label, String host, int port, String username, String sshPassword,
            AuthType authType, String keyId, String authMethods, boolean totpConfirmBeforeSend,
            boolean ignoreSavedKeys, int colorTag, Long lastConnected, int sortOrder, String connectionType,
            String safTreeUri, String destinationHash, String reticulumHost, int reticulumPort, String jumpProfileId,
            String sshOptions, Integer vncPort, String vncUsername, String vncPassword, boolean vncSshForward,
            String vncSshProfileId, String vncColorDepth, String sessionManager, boolean useMosh,
            boolean useEternalTerminal, int etPort, int rdpPort, String rdpUsername, String rdpDomain,
            String rdpPassword, boolean rdpSshForward, String rdpSshProfileId, boolean rdpUseNla, int rdpColorDepth,
            boolean rdpClipboard, String rdpAudioMode, String rdpSharedFolderUri, boolean rdpLocation,
            boolean rdpCamera, boolean rdpMicrophone, Integer spicePort, String spicePassword, boolean spiceSshForward,
            String spiceSshProfileId, String keyboardLayout, Integer glkvmPort, String glkvmPassword,
            String glkvmTargetLayout, boolean glkvmSshForward, String glkvmSshProfileId, int smbPort, String smbShare,
            String smbDomain, String smbPassword, boolean smbSshForward, String smbSshProfileId, String proxyType,
            String proxyHost, int proxyPort, String proxyUser, String proxyPassword, String groupId,
            String identityId, String lastSessionName, boolean disableAltScreen, String rcloneRemoteName,
            String rcloneProvider, String emailProvider, String emailServer, String emailSmtpServer, int emailPort,
            int emailSmtpPort, boolean emailTls, String emailUsername, String emailPassword,
            String emailMailboxPassword, String emailAuthMethods, String openaiPathPrefix, String openaiApiKey,
            String aiProtocol, String aiRouteType, String aiRouteProfileId, boolean useAndroidShell,
            String localShellMode, boolean localShellRoot, String localWorkingDir, boolean localColorPrompt,
            String localCustomPs1, String localShellCommand, String prootDistroId, String moshServerCommand,
            boolean forwardAgent, String addressFamily, String bindAddress, String reticulumNetworkName,
            String reticulumPassphrase, String postLoginCommand, String sessionCommandOverride,
            boolean postLoginBeforeSessionManager, String remoteCommand, boolean requestPty, String usbForwardVidPid,
            String fileTransport, String tunnelConfigId, String terminalColorScheme, Float terminalBackgroundOpacity,
            boolean autoReconnect, int reconnectMaxAttempts, boolean reconnectOnNetworkChange, boolean tunnelOnly,
            boolean mcpEnabled, String portKnockSequence, int portKnockDelayMs, String spaKey, boolean spaKeyBase64,
            String spaHmacKey, boolean spaHmacKeyBase64, String spaAccessSpec, String spaAllowMode,
            String spaExplicitIp, int spaPort, String usbDriveSerial, boolean ephemeral) {
        // The only constructor that assigns fields; the mask constructor and the constructor
        // without ephemeral both end here, so every profile passes through this body.
        this.id = id;
        this.label = label;
        this.host = host;
        this.port = port;
        this.username = username;
        this.sshPassword = sshPassword;
        this.authType = authType;
        this.keyId = keyId;
        this.authMethods = authMethods;
        this.totpConfirmBeforeSend = totpConfirmBeforeSend;
        this.ignoreSavedKeys = ignoreSavedKeys;
        this.colorTag = colorTag;
        this.lastConnected = lastConnected;
        this.sortOrder = sortOrder;
        this.connectionType = connectionType;
        this.safTreeUri = safTreeUri;
        this.destinationHash = destinationHash;
        this.reticulumHost = reticulumHost;
        this.reticulumPort = reticulumPort;
        this.jumpProfileId = jumpProfileId;
        this.sshOptions = sshOptions;
        this.vncPort = vncPort;
        this.vncUsername = vncUsername;
        this.vncPassword = vncPassword;
        this.vncSshForward = vncSshForward;
        this.vncSshProfileId = vncSshProfileId;
        this.vncColorDepth = vncColorDepth;
        this.sessionManager = sessionManager;
        this.useMosh = useMosh;
        this.useEternalTerminal = useEternalTerminal;
        this.etPort = etPort;
        this.rdpPort = rdpPort;
        this.rdpUsername = rdpUsername;
        this.rdpDomain = rdpDomain;
        this.rdpPassword = rdpPassword;
        this.rdpSshForward = rdpSshForward;
        this.rdpSshProfileId = rdpSshProfileId;
        this.rdpUseNla = rdpUseNla;
        this.rdpColorDepth = rdpColorDepth;
        this.rdpClipboard = rdpClipboard;
        this.rdpAudioMode = rdpAudioMode;
        this.rdpSharedFolderUri = rdpSharedFolderUri;
        this.rdpLocation = rdpLocation;
        this.rdpCamera = rdpCamera;
        this.rdpMicrophone = rdpMicrophone;
        this.spicePort = spicePort;
        this.spicePassword = spicePassword;
        this.spiceSshForward = spiceSshForward;
        this.spiceSshProfileId = spiceSshProfileId;
        this.keyboardLayout = keyboardLayout;
        this.glkvmPort = glkvmPort;
        this.glkvmPassword = glkvmPassword;
        this.glkvmTargetLayout = glkvmTargetLayout;
        this.glkvmSshForward = glkvmSshForward;
        this.glkvmSshProfileId = glkvmSshProfileId;
        this.smbPort = smbPort;
        this.smbShare = smbShare;
        this.smbDomain = smbDomain;
        this.smbPassword = smbPassword;
        this.smbSshForward = smbSshForward;
        this.smbSshProfileId = smbSshProfileId;
        this.proxyType = proxyType;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        this.groupId = groupId;
        this.identityId = identityId;
        this.lastSessionName = lastSessionName;
        this.disableAltScreen = disableAltScreen;
        this.rcloneRemoteName = rcloneRemoteName;
        this.rcloneProvider = rcloneProvider;
        this.emailProvider = emailProvider;
        this.emailServer = emailServer;
        this.emailSmtpServer = emailSmtpServer;
        this.emailPort = emailPort;
        this.emailSmtpPort = emailSmtpPort;
        this.emailTls = emailTls;
        this.emailUsername = emailUsername;
        this.emailPassword = emailPassword;
        this.emailMailboxPassword = emailMailboxPassword;
        this.emailAuthMethods = emailAuthMethods;
        this.openaiPathPrefix = openaiPathPrefix;
        this.openaiApiKey = openaiApiKey;
        this.aiProtocol = aiProtocol;
        this.aiRouteType = aiRouteType;
        this.aiRouteProfileId = aiRouteProfileId;
        this.useAndroidShell = useAndroidShell;
        this.localShellMode = localShellMode;
        this.localShellRoot = localShellRoot;
        this.localWorkingDir = localWorkingDir;
        this.localColorPrompt = localColorPrompt;
        this.localCustomPs1 = localCustomPs1;
        this.localShellCommand = localShellCommand;
        this.prootDistroId = prootDistroId;
        this.moshServerCommand = moshServerCommand;
        this.forwardAgent = forwardAgent;
        this.addressFamily = addressFamily;
        this.bindAddress = bindAddress;
        this.reticulumNetworkName = reticulumNetworkName;
        this.reticulumPassphrase = reticulumPassphrase;
        this.postLoginCommand = postLoginCommand;
        this.sessionCommandOverride = sessionCommandOverride;
        this.postLoginBeforeSessionManager = postLoginBeforeSessionManager;
        this.remoteCommand = remoteCommand;
        this.requestPty = requestPty;
        this.usbForwardVidPid = usbForwardVidPid;
        this.fileTransport = fileTransport;
        this.tunnelConfigId = tunnelConfigId;
        this.terminalColorScheme = terminalColorScheme;
        this.terminalBackgroundOpacity = terminalBackgroundOpacity;
        this.autoReconnect = autoReconnect;
        this.reconnectMaxAttempts = reconnectMaxAttempts;
        this.reconnectOnNetworkChange = reconnectOnNetworkChange;
        this.tunnelOnly = tunnelOnly;
        this.mcpEnabled = mcpEnabled;
        this.portKnockSequence = portKnockSequence;
        this.portKnockDelayMs = portKnockDelayMs;
        this.spaKey = spaKey;
        this.spaKeyBase64 = spaKeyBase64;
        this.spaHmacKey = spaHmacKey;
        this.spaHmacKeyBase64 = spaHmacKeyBase64;
        this.spaAccessSpec = spaAccessSpec;
        this.spaAllowMode = spaAllowMode;
        this.spaExplicitIp = spaExplicitIp;
        this.spaPort = spaPort;
        this.usbDriveSerial = usbDriveSerial;
        this.ephemeral = ephemeral;
        // The derived fields come after all stored fields. value and kind repeat id and
        // connectionType, and password repeats sshPassword; none has its own parameter, so they
        // always match the stored fields they come from.
        this.value = id;
        this.kind = connectionType;
        this.password = sshPassword;
        // EMAIL gives emailPassword and OPENAI gives openaiApiKey, both possibly null; any other
        // connectionType gives null. The two tests cannot both hold, so the order does not matter.
        this.storedSecret = isEmailType() ? emailPassword : isOpenaiType() ? openaiApiKey : null;
        // Only a RETICULUM profile gets its destinationHash here; every other kind gets null, even
        // when destinationHash holds a value.
        this.commandArgument = isReticulumType() ? destinationHash : null;
        // VNC gives vncPassword; SMB, RCLONE or SAF give the empty string even when smbPassword
        // holds a value, so an SMB profile with smbPassword "s" still gets ""; every other kind
        // gets null.
        this.remotePassword = isVncType() ? vncPassword : isSmbType() || isRcloneType() || isSafType() ? "" : null;
    }

    // Same as the full constructor with ephemeral set to false.
    public ConnectionProfile(String id, String label, String host, int port, String username, String sshPassword,
            AuthType authType, String keyId, String authMethods, boolean totpConfirmBeforeSend,
            boolean ignoreSavedKeys, int colorTag, Long lastConnected, int sortOrder, String connectionType,
            String safTreeUri, String destinationHash, String reticulumHost, int reticulumPort, String jumpProfileId,
            String sshOptions, Integer vncPort, String vncUsername, String vncPassword, boolean vncSshForward,
            String vncSshProfileId, String vncColorDepth, String sessionManager, boolean useMosh,
            boolean useEternalTerminal, int etPort, int rdpPort, String rdpUsername, String rdpDomain,
            String rdpPassword, boolean rdpSshForward, String rdpSshProfileId, boolean rdpUseNla, int rdpColorDepth,
            boolean rdpClipboard, String rdpAudioMode, String rdpSharedFolderUri, boolean rdpLocation,
            boolean rdpCamera, boolean rdpMicrophone, Integer spicePort, String spicePassword, boolean spiceSshForward,
            String spiceSshProfileId, String keyboardLayout, Integer glkvmPort, String glkvmPassword,
            String glkvmTargetLayout, boolean glkvmSshForward, String glkvmSshProfileId, int smbPort, String smbShare,
            String smbDomain, String smbPassword, boolean smbSshForward, String smbSshProfileId, String proxyType,
            String proxyHost, int proxyPort, String proxyUser, String proxyPassword, String groupId,
            String identityId, String lastSessionName, boolean disableAltScreen, String rcloneRemoteName,
            String rcloneProvider, String emailProvider, String emailServer, String emailSmtpServer, int emailPort,
            int emailSmtpPort, boolean emailTls, String emailUsername, String emailPassword,
            String emailMailboxPassword, String emailAuthMethods, String openaiPathPrefix, String openaiApiKey,
            String aiProtocol, String aiRouteType, String aiRouteProfileId, boolean useAndroidShell,
            String localShellMode, boolean localShellRoot, String localWorkingDir, boolean localColorPrompt,
            String localCustomPs1, String localShellCommand, String prootDistroId, String moshServerCommand,
            boolean forwardAgent, String addressFamily, String bindAddress, String reticulumNetworkName,
            String reticulumPassphrase, String postLoginCommand, String sessionCommandOverride,
            boolean postLoginBeforeSessionManager, String remoteCommand, boolean requestPty, String usbForwardVidPid,
            String fileTransport, String tunnelConfigId, String terminalColorScheme, Float terminalBackgroundOpacity,
            boolean autoReconnect, int reconnectMaxAttempts, boolean reconnectOnNetworkChange, boolean tunnelOnly,
            boolean mcpEnabled, String portKnockSequence, int portKnockDelayMs, String spaKey, boolean spaKeyBase64,
            String spaHmacKey, boolean spaHmacKeyBase64, String spaAccessSpec, String spaAllowMode,
            String spaExplicitIp, int spaPort, String usbDriveSerial) {
        // Passes everything through with ephemeral false, so a profile built here is unequal to
        // one with the same settings whose ephemeral is true.
        this(id, label, host, port, username, sshPassword, authType, keyId, authMethods, totpConfirmBeforeSend,
                ignoreSavedKeys, colorTag, lastConnected, sortOrder, connectionType, safTreeUri, destinationHash,
                reticulumHost, reticulumPort, jumpProfileId, sshOptions, vncPort, vncUsername, vncPassword,
                vncSshForward, vncSshProfileId, vncColorDepth, sessionManager, useMosh, useEternalTerminal, etPort,
                rdpPort, rdpUsername, rdpDomain, rdpPassword, rdpSshForward, rdpSshProfileId, rdpUseNla,
                rdpColorDepth, rdpClipboard, rdpAudioMode, rdpSharedFolderUri, rdpLocation, rdpCamera, rdpMicrophone,
                spicePort, spicePassword, spiceSshForward, spiceSshProfileId, keyboardLayout, glkvmPort,
                glkvmPassword, glkvmTargetLayout, glkvmSshForward, glkvmSshProfileId, smbPort, smbShare, smbDomain,
                smbPassword, smbSshForward, smbSshProfileId, proxyType, proxyHost, proxyPort, proxyUser,
                proxyPassword, groupId, identityId, lastSessionName, disableAltScreen, rcloneRemoteName,
                rcloneProvider, emailProvider, emailServer, emailSmtpServer, emailPort, emailSmtpPort, emailTls,
                emailUsername, emailPassword, emailMailboxPassword, emailAuthMethods, openaiPathPrefix, openaiApiKey,
                aiProtocol, aiRouteType, aiRouteProfileId, useAndroidShell, localShellMode, localShellRoot,
                localWorkingDir, localColorPrompt, localCustomPs1, localShellCommand, prootDistroId,
                moshServerCommand, forwardAgent, addressFamily, bindAddress, reticulumNetworkName,
                reticulumPassphrase, postLoginCommand, sessionCommandOverride, postLoginBeforeSessionManager,
                remoteCommand, requestPty, usbForwardVidPid, fileTransport, tunnelConfigId, terminalColorScheme,
                terminalBackgroundOpacity, autoReconnect, reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly,
                mcpEnabled, portKnockSequence, portKnockDelayMs, spaKey, spaKeyBase64, spaHmacKey, spaHmacKeyBase64,
                spaAccessSpec, spaAllowMode, spaExplicitIp, spaPort, usbDriveSerial, false);
    }

    // Falls back to AUTO when the stored name is not a valid AddressFamily.
    public final AddressFamily parseAddressFamily() {
        // Holds either the enum constant or a Failure wrapping what valueOf threw. Enum.valueOf
        // throws for null and for any name matching no constant, and the catch takes any
        // Throwable, so this never throws for a bad stored name.
        Object result;
        try {
            result = AddressFamily.valueOf(addressFamily);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // A Failure becomes AUTO, so a name that differs from a constant only in case also comes
        // back as AUTO; any other result is the parsed constant.
        return (AddressFamily) (result instanceof Failure ? AddressFamily.AUTO : result);
    }

    public final List resolveAuthMethods() {
        // Explicit methods in authMethods win whenever the parse yields at least one entry;
        // authType is not consulted then.
        List list = AuthMethodResolver.INSTANCE.parse(authMethods);
        if (list.isEmpty()) {
            // The fallback picks by position in AuthType rather than by name, so reordering that
            // enum's constants would swap the two branches below.
            int ordinal = authType.ordinal();
            Object method;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal other than 0 or 1 reaches this call, after which the method
                    // returns null instead of a list.
                    ControlFlow.noWhenBranchMatched();
                    return null;
                }
                // A key method built from keyId as stored, which may be null when the profile has
                // no key chosen.
                method = new KeyIdentifier(keyId);
            } else {
                method = PasswordAuthMethod.INSTANCE;
            }
            // The fallback result is a list made from the one method picked above.
            return AndroidHelpers.listOfNullable(method);
        }
        return list;
    }

    public final String buildUrl() {
        // Trims the host and drops trailing slashes, so "h/" and " h " both become "h" before any
        // scheme or port is added.
        String url = StringHelpers.trimEndChar(StringHelpers.trim(host).toString(), '/');
        if (!StringHelpers.contains(url, "://", false)) {
            int port = this.port;
            if (port == 443) {
                url = "https://".concat(url);
            } else {
                // Every other port gives an http URL that carries a port, with zero or a negative
                // port written as 80; trailing slashes are dropped once more after joining.
                url = StringHelpers.trimEndChar(StringConcat.concat("http://", port <= 0 ? 80 : port, url, ":"), '/');
            }
        }
        // The prefix stays null unless openaiPathPrefix still has characters after trimming and
        // stripping '/', so " / " adds nothing.
        String prefix = null;
        String rawPrefix = openaiPathPrefix;
        if (rawPrefix != null) {
            String trimmed = StringHelpers.trim(rawPrefix).toString();
            if (trimmed != null) {
                String stripped = StringHelpers.trimChar(trimmed, '/');
                if (stripped != null && stripped.length() > 0) {
                    prefix = stripped;
                }
            }
        }
        // Append the path prefix unless the URL already ends with it (optionally followed by /v1).
        if (prefix != null && !StringChecks.endsWith(url, "/".concat(prefix), false)
                && !StringChecks.endsWith(url, "/" + prefix + "/v1", false)) {
            return StringFormat.concat(url, "/", prefix);
        }
        return url;
    }

    /**
     * An explicit localShellMode name wins over useAndroidShell; the flag matters only when the
     * name is null or not one of the three recognised names.
     */
    public final LocalShellMode resolveLocalShellMode() {
        LocalShellMode androidShell = LocalShellMode.ANDROID_SHELL;
        LocalShellMode proot = LocalShellMode.PROOT;
        String mode = localShellMode;
        if (mode != null) {
            // Each hash comparison is followed by an equals check on the full name, so only exact
            // "PROOT", "ANDROID_SHELL" or "SHIZUKU" match; "proot" in lower case falls through to
            // the useAndroidShell fallback.
            int hashCode = mode.hashCode();
            if (hashCode != -1515124615) {
                if (hashCode != -940157920) {
                    if (hashCode == 76402994 && mode.equals("PROOT")) {
                        return proot;
                    }
                } else if (mode.equals("ANDROID_SHELL")) {
                    return androidShell;
                }
            } else if (mode.equals("SHIZUKU")) {
                return LocalShellMode.SHIZUKU;
            }
        }
        // Fallback: useAndroidShell true gives ANDROID_SHELL, false gives PROOT, so a local
        // profile with no mode and the flag off counts as PROOT in usesProot.
        if (useAndroidShell) {
            return androidShell;
        }
        return proot;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity test lets a profile equal itself without walking every field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without reaching the
        // field chain.
        if (!(other instanceof ConnectionProfile)) {
            return false;
        }
        ConnectionProfile profile = (ConnectionProfile) other;
        // Compares fields one by one and stops at the first difference; object fields go through
        // Equality.areEqual and primitives through ==. The six derived fields are not compared, as
        // they follow from fields that are.
        return Equality.areEqual(id, profile.id) && Equality.areEqual(label, profile.label)
                && Equality.areEqual(host, profile.host) && port == profile.port
                && Equality.areEqual(username, profile.username) && Equality.areEqual(sshPassword, profile.sshPassword)
                && authType == profile.authType && Equality.areEqual(keyId, profile.keyId)
                && Equality.areEqual(authMethods, profile.authMethods)
                && totpConfirmBeforeSend == profile.totpConfirmBeforeSend && ignoreSavedKeys == profile.ignoreSavedKeys
                && colorTag == profile.colorTag && Equality.areEqual(lastConnected, profile.lastConnected)
                && sortOrder == profile.sortOrder && Equality.areEqual(connectionType, profile.connectionType)
                && Equality.areEqual(safTreeUri, profile.safTreeUri)
                && Equality.areEqual(destinationHash, profile.destinationHash)
                && Equality.areEqual(reticulumHost, profile.reticulumHost) && reticulumPort == profile.reticulumPort
                && Equality.areEqual(jumpProfileId, profile.jumpProfileId)
                && Equality.areEqual(sshOptions, profile.sshOptions) && Equality.areEqual(vncPort, profile.vncPort)
                && Equality.areEqual(vncUsername, profile.vncUsername)
                && Equality.areEqual(vncPassword, profile.vncPassword) && vncSshForward == profile.vncSshForward
                && Equality.areEqual(vncSshProfileId, profile.vncSshProfileId)
                && Equality.areEqual(vncColorDepth, profile.vncColorDepth)
                && Equality.areEqual(sessionManager, profile.sessionManager) && useMosh == profile.useMosh
                && useEternalTerminal == profile.useEternalTerminal && etPort == profile.etPort
                && rdpPort == profile.rdpPort && Equality.areEqual(rdpUsername, profile.rdpUsername)
                && Equality.areEqual(rdpDomain, profile.rdpDomain) && Equality.areEqual(rdpPassword, profile.rdpPassword)
                && rdpSshForward == profile.rdpSshForward && Equality.areEqual(rdpSshProfileId, profile.rdpSshProfileId)
                && rdpUseNla == profile.rdpUseNla && rdpColorDepth == profile.rdpColorDepth
                && rdpClipboard == profile.rdpClipboard && Equality.areEqual(rdpAudioMode, profile.rdpAudioMode)
                && Equality.areEqual(rdpSharedFolderUri, profile.rdpSharedFolderUri)
                && rdpLocation == profile.rdpLocation && rdpCamera == profile.rdpCamera
                && rdpMicrophone == profile.rdpMicrophone && Equality.areEqual(spicePort, profile.spicePort)
                && Equality.areEqual(spicePassword, profile.spicePassword) && spiceSshForward == profile.spiceSshForward
                && Equality.areEqual(spiceSshProfileId, profile.spiceSshProfileId)
                && Equality.areEqual(keyboardLayout, profile.keyboardLayout)
                && Equality.areEqual(glkvmPort, profile.glkvmPort)
                && Equality.areEqual(glkvmPassword, profile.glkvmPassword)
                && Equality.areEqual(glkvmTargetLayout, profile.glkvmTargetLayout)
                && glkvmSshForward == profile.glkvmSshForward
                && Equality.areEqual(glkvmSshProfileId, profile.glkvmSshProfileId) && smbPort == profile.smbPort
                && Equality.areEqual(smbShare, profile.smbShare) && Equality.areEqual(smbDomain, profile.smbDomain)
                && Equality.areEqual(smbPassword, profile.smbPassword) && smbSshForward == profile.smbSshForward
                && Equality.areEqual(smbSshProfileId, profile.smbSshProfileId)
                && Equality.areEqual(proxyType, profile.proxyType) && Equality.areEqual(proxyHost, profile.proxyHost)
                && proxyPort == profile.proxyPort && Equality.areEqual(proxyUser, profile.proxyUser)
                && Equality.areEqual(proxyPassword, profile.proxyPassword) && Equality.areEqual(groupId, profile.groupId)
                && Equality.areEqual(identityId, profile.identityId)
                && Equality.areEqual(lastSessionName, profile.lastSessionName)
                && disableAltScreen == profile.disableAltScreen
                && Equality.areEqual(rcloneRemoteName, profile.rcloneRemoteName)
                && Equality.areEqual(rcloneProvider, profile.rcloneProvider)
                && Equality.areEqual(emailProvider, profile.emailProvider)
                && Equality.areEqual(emailServer, profile.emailServer)
                && Equality.areEqual(emailSmtpServer, profile.emailSmtpServer) && emailPort == profile.emailPort
                && emailSmtpPort == profile.emailSmtpPort && emailTls == profile.emailTls
                && Equality.areEqual(emailUsername, profile.emailUsername)
                && Equality.areEqual(emailPassword, profile.emailPassword)
                && Equality.areEqual(emailMailboxPassword, profile.emailMailboxPassword)
                && Equality.areEqual(emailAuthMethods, profile.emailAuthMethods)
                && Equality.areEqual(openaiPathPrefix, profile.openaiPathPrefix)
                && Equality.areEqual(openaiApiKey, profile.openaiApiKey)
                && Equality.areEqual(aiProtocol, profile.aiProtocol) && Equality.areEqual(aiRouteType, profile.aiRouteType)
                && Equality.areEqual(aiRouteProfileId, profile.aiRouteProfileId)
                && useAndroidShell == profile.useAndroidShell && Equality.areEqual(localShellMode, profile.localShellMode)
                && localShellRoot == profile.localShellRoot && Equality.areEqual(localWorkingDir, profile.localWorkingDir)
                && localColorPrompt == profile.localColorPrompt
                && Equality.areEqual(localCustomPs1, profile.localCustomPs1)
                && Equality.areEqual(localShellCommand, profile.localShellCommand)
                && Equality.areEqual(prootDistroId, profile.prootDistroId)
                && Equality.areEqual(moshServerCommand, profile.moshServerCommand)
                && forwardAgent == profile.forwardAgent && Equality.areEqual(addressFamily, profile.addressFamily)
                && Equality.areEqual(bindAddress, profile.bindAddress)
                && Equality.areEqual(reticulumNetworkName, profile.reticulumNetworkName)
                && Equality.areEqual(reticulumPassphrase, profile.reticulumPassphrase)
                && Equality.areEqual(postLoginCommand, profile.postLoginCommand)
                && Equality.areEqual(sessionCommandOverride, profile.sessionCommandOverride)
                && postLoginBeforeSessionManager == profile.postLoginBeforeSessionManager
                && Equality.areEqual(remoteCommand, profile.remoteCommand) && requestPty == profile.requestPty
                && Equality.areEqual(usbForwardVidPid, profile.usbForwardVidPid)
                && Equality.areEqual(fileTransport, profile.fileTransport)
                && Equality.areEqual(tunnelConfigId, profile.tunnelConfigId)
                && Equality.areEqual(terminalColorScheme, profile.terminalColorScheme)
                && Equality.areEqual(terminalBackgroundOpacity, profile.terminalBackgroundOpacity)
                && autoReconnect == profile.autoReconnect && reconnectMaxAttempts == profile.reconnectMaxAttempts
                && reconnectOnNetworkChange == profile.reconnectOnNetworkChange && tunnelOnly == profile.tunnelOnly
                && mcpEnabled == profile.mcpEnabled && Equality.areEqual(portKnockSequence, profile.portKnockSequence)
                && portKnockDelayMs == profile.portKnockDelayMs && Equality.areEqual(spaKey, profile.spaKey)
                && spaKeyBase64 == profile.spaKeyBase64 && Equality.areEqual(spaHmacKey, profile.spaHmacKey)
                && spaHmacKeyBase64 == profile.spaHmacKeyBase64 && Equality.areEqual(spaAccessSpec, profile.spaAccessSpec)
                && Equality.areEqual(spaAllowMode, profile.spaAllowMode)
                && Equality.areEqual(spaExplicitIp, profile.spaExplicitIp) && spaPort == profile.spaPort
                && Equality.areEqual(usbDriveSerial, profile.usbDriveSerial) && ephemeral == profile.ephemeral;
    }

    /**
     * The EMAIL test feeds storedSecret, usesStoredSecret and opensInTerminalView, so a profile
     * counts as mail in all three places or in none.
     */
    public final boolean isEmailType() {
        return Equality.areEqual(connectionType, "EMAIL");
    }

    /**
     * SSH only: a VNC or RDP profile with useEternalTerminal true still returns false here.
     */
    public final boolean usesEternalTerminal() {
        return isSshType() && useEternalTerminal;
    }

    /**
     * GLKVM is one of the three kinds opensInDesktopView reports.
     */
    public final boolean isGlkvmType() {
        return Equality.areEqual(connectionType, "GLKVM");
    }

    @Override
    public final int hashCode() {
        // Folds fields in the order equals compares them, multiplying by 31 between steps;
        // id.hashCode() is called with no null check, so the id must be non-null.
        int hash = HashCombiner.hashString(HashCombiner.hashString(id.hashCode() * 31, 31, label), 31, host);
        hash = HashCombiner.hashString(ColumnMapHelper.hashInt(port, hash, 31), 31, username);
        // Nullable fields add 0 when null and their own hashCode otherwise, so null and a value
        // whose hash is 0 add the same; equal profiles still always give equal hashes.
        hash = (hash + (sshPassword == null ? 0 : sshPassword.hashCode())) * 31;
        // authType is hashed with no null check, so hashCode needs it non-null as well as id.
        hash = (authType.hashCode() + hash) * 31;
        hash = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashString(
                (hash + (keyId == null ? 0 : keyId.hashCode())) * 31, 31, authMethods), 31, totpConfirmBeforeSend),
                31, ignoreSavedKeys);
        hash = ColumnMapHelper.hashInt(colorTag, hash, 31);
        hash = (hash + (lastConnected == null ? 0 : lastConnected.hashCode())) * 31;
        hash = HashCombiner.hashString(ColumnMapHelper.hashInt(sortOrder, hash, 31), 31, connectionType);
        hash = (hash + (safTreeUri == null ? 0 : safTreeUri.hashCode())) * 31;
        hash = HashCombiner.hashString((hash + (destinationHash == null ? 0 : destinationHash.hashCode())) * 31, 31,
                reticulumHost);
        hash = ColumnMapHelper.hashInt(reticulumPort, hash, 31);
        hash = (hash + (jumpProfileId == null ? 0 : jumpProfileId.hashCode())) * 31;
        hash = (hash + (sshOptions == null ? 0 : sshOptions.hashCode())) * 31;
        hash = (hash + (vncPort == null ? 0 : vncPort.hashCode())) * 31;
        hash = (hash + (vncUsername == null ? 0 : vncUsername.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (vncPassword == null ? 0 : vncPassword.hashCode())) * 31, 31,
                vncSshForward);
        hash = HashCombiner.hashString((hash + (vncSshProfileId == null ? 0 : vncSshProfileId.hashCode())) * 31, 31,
                vncColorDepth);
        hash = HashCombiner.hashBoolean(HashCombiner.hashBoolean(
                (hash + (sessionManager == null ? 0 : sessionManager.hashCode())) * 31, 31, useMosh), 31,
                useEternalTerminal);
        hash = ColumnMapHelper.hashInt(etPort, hash, 31);
        hash = ColumnMapHelper.hashInt(rdpPort, hash, 31);
        hash = (hash + (rdpUsername == null ? 0 : rdpUsername.hashCode())) * 31;
        hash = (hash + (rdpDomain == null ? 0 : rdpDomain.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (rdpPassword == null ? 0 : rdpPassword.hashCode())) * 31, 31,
                rdpSshForward);
        hash = HashCombiner.hashBoolean((hash + (rdpSshProfileId == null ? 0 : rdpSshProfileId.hashCode())) * 31, 31,
                rdpUseNla);
        hash = HashCombiner.hashString(HashCombiner.hashBoolean(ColumnMapHelper.hashInt(rdpColorDepth, hash, 31), 31,
                rdpClipboard), 31, rdpAudioMode);
        hash = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(
                (hash + (rdpSharedFolderUri == null ? 0 : rdpSharedFolderUri.hashCode())) * 31, 31, rdpLocation), 31,
                rdpCamera), 31, rdpMicrophone);
        hash = (hash + (spicePort == null ? 0 : spicePort.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (spicePassword == null ? 0 : spicePassword.hashCode())) * 31, 31,
                spiceSshForward);
        hash = (hash + (spiceSshProfileId == null ? 0 : spiceSshProfileId.hashCode())) * 31;
        hash = (hash + (keyboardLayout == null ? 0 : keyboardLayout.hashCode())) * 31;
        hash = (hash + (glkvmPort == null ? 0 : glkvmPort.hashCode())) * 31;
        hash = (hash + (glkvmPassword == null ? 0 : glkvmPassword.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (glkvmTargetLayout == null ? 0 : glkvmTargetLayout.hashCode())) * 31,
                31, glkvmSshForward);
        hash = (hash + (glkvmSshProfileId == null ? 0 : glkvmSshProfileId.hashCode())) * 31;
        hash = ColumnMapHelper.hashInt(smbPort, hash, 31);
        hash = (hash + (smbShare == null ? 0 : smbShare.hashCode())) * 31;
        hash = (hash + (smbDomain == null ? 0 : smbDomain.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (smbPassword == null ? 0 : smbPassword.hashCode())) * 31, 31,
                smbSshForward);
        hash = (hash + (smbSshProfileId == null ? 0 : smbSshProfileId.hashCode())) * 31;
        hash = (hash + (proxyType == null ? 0 : proxyType.hashCode())) * 31;
        hash = (hash + (proxyHost == null ? 0 : proxyHost.hashCode())) * 31;
        hash = ColumnMapHelper.hashInt(proxyPort, hash, 31);
        hash = (hash + (proxyUser == null ? 0 : proxyUser.hashCode())) * 31;
        hash = (hash + (proxyPassword == null ? 0 : proxyPassword.hashCode())) * 31;
        hash = (hash + (groupId == null ? 0 : groupId.hashCode())) * 31;
        hash = (hash + (identityId == null ? 0 : identityId.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (lastSessionName == null ? 0 : lastSessionName.hashCode())) * 31, 31,
                disableAltScreen);
        hash = (hash + (rcloneRemoteName == null ? 0 : rcloneRemoteName.hashCode())) * 31;
        hash = (hash + (rcloneProvider == null ? 0 : rcloneProvider.hashCode())) * 31;
        hash = (hash + (emailProvider == null ? 0 : emailProvider.hashCode())) * 31;
        hash = (hash + (emailServer == null ? 0 : emailServer.hashCode())) * 31;
        hash = (hash + (emailSmtpServer == null ? 0 : emailSmtpServer.hashCode())) * 31;
        hash = ColumnMapHelper.hashInt(emailPort, hash, 31);
        hash = HashCombiner.hashBoolean(ColumnMapHelper.hashInt(emailSmtpPort, hash, 31), 31, emailTls);
        hash = (hash + (emailUsername == null ? 0 : emailUsername.hashCode())) * 31;
        hash = (hash + (emailPassword == null ? 0 : emailPassword.hashCode())) * 31;
        hash = HashCombiner.hashString(
                (hash + (emailMailboxPassword == null ? 0 : emailMailboxPassword.hashCode())) * 31, 31,
                emailAuthMethods);
        hash = (hash + (openaiPathPrefix == null ? 0 : openaiPathPrefix.hashCode())) * 31;
        hash = (hash + (openaiApiKey == null ? 0 : openaiApiKey.hashCode())) * 31;
        hash = (hash + (aiProtocol == null ? 0 : aiProtocol.hashCode())) * 31;
        hash = (hash + (aiRouteType == null ? 0 : aiRouteType.hashCode())) * 31;
        hash = HashCombiner.hashBoolean((hash + (aiRouteProfileId == null ? 0 : aiRouteProfileId.hashCode())) * 31, 31,
                useAndroidShell);
        hash = HashCombiner.hashBoolean((hash + (localShellMode == null ? 0 : localShellMode.hashCode())) * 31, 31,
                localShellRoot);
        hash = HashCombiner.hashBoolean((hash + (localWorkingDir == null ? 0 : localWorkingDir.hashCode())) * 31, 31,
                localColorPrompt);
        hash = (hash + (localCustomPs1 == null ? 0 : localCustomPs1.hashCode())) * 31;
        hash = (hash + (localShellCommand == null ? 0 : localShellCommand.hashCode())) * 31;
        hash = (hash + (prootDistroId == null ? 0 : prootDistroId.hashCode())) * 31;
        hash = HashCombiner.hashString(HashCombiner.hashBoolean(
                (hash + (moshServerCommand == null ? 0 : moshServerCommand.hashCode())) * 31, 31, forwardAgent), 31,
                addressFamily);
        hash = (hash + (bindAddress == null ? 0 : bindAddress.hashCode())) * 31;
        hash = (hash + (reticulumNetworkName == null ? 0 : reticulumNetworkName.hashCode())) * 31;
        hash = (hash + (reticulumPassphrase == null ? 0 : reticulumPassphrase.hashCode())) * 31;
        hash = (hash + (postLoginCommand == null ? 0 : postLoginCommand.hashCode())) * 31;
        hash = HashCombiner.hashBoolean(
                (hash + (sessionCommandOverride == null ? 0 : sessionCommandOverride.hashCode())) * 31, 31,
                postLoginBeforeSessionManager);
        hash = HashCombiner.hashBoolean((hash + (remoteCommand == null ? 0 : remoteCommand.hashCode())) * 31, 31,
                requestPty);
        hash = HashCombiner.hashString((hash + (usbForwardVidPid == null ? 0 : usbForwardVidPid.hashCode())) * 31, 31,
                fileTransport);
        hash = (hash + (tunnelConfigId == null ? 0 : tunnelConfigId.hashCode())) * 31;
        hash = (hash + (terminalColorScheme == null ? 0 : terminalColorScheme.hashCode())) * 31;
        hash = HashCombiner.hashBoolean(
                (hash + (terminalBackgroundOpacity == null ? 0 : terminalBackgroundOpacity.hashCode())) * 31, 31,
                autoReconnect);
        hash = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(
                ColumnMapHelper.hashInt(reconnectMaxAttempts, hash, 31), 31, reconnectOnNetworkChange), 31,
                tunnelOnly), 31, mcpEnabled);
        hash = (hash + (portKnockSequence == null ? 0 : portKnockSequence.hashCode())) * 31;
        hash = ColumnMapHelper.hashInt(portKnockDelayMs, hash, 31);
        hash = HashCombiner.hashBoolean((hash + (spaKey == null ? 0 : spaKey.hashCode())) * 31, 31, spaKeyBase64);
        hash = HashCombiner.hashBoolean((hash + (spaHmacKey == null ? 0 : spaHmacKey.hashCode())) * 31, 31,
                spaHmacKeyBase64);
        hash = HashCombiner.hashString((hash + (spaAccessSpec == null ? 0 : spaAccessSpec.hashCode())) * 31, 31,
                spaAllowMode);
        hash = (hash + (spaExplicitIp == null ? 0 : spaExplicitIp.hashCode())) * 31;
        hash = ColumnMapHelper.hashInt(spaPort, hash, 31);
        hash = (hash + (usbDriveSerial == null ? 0 : usbDriveSerial.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, added without a final multiply,
        // so two profiles that differ only in ephemeral hash 6 apart.
        return Boolean.hashCode(ephemeral) + hash;
    }

    /**
     * "LOCAL" is the kind isLocalSession, isLocal and usesProot all rest on.
     */
    public final boolean isLocalType() {
        return Equality.areEqual(connectionType, "LOCAL");
    }

    /** {@link #isLocalType()} under the name quick connect uses: a local shell, connected directly. */
    public final boolean isLocalSession() {
        // Delegates to isLocalType, so both names answer the same for every profile.
        return isLocalType();
    }

    /**
     * SSH only, like usesEternalTerminal; the flag on other kinds gives false here.
     */
    public final boolean usesMosh() {
        return isSshType() && useMosh;
    }

    /**
     * The OPENAI test feeds storedSecret, usesStoredSecret and opensInFileView alike.
     */
    public final boolean isOpenaiType() {
        return Equality.areEqual(connectionType, "OPENAI");
    }

    /**
     * True for a LOCAL profile whose mode resolves to PROOT, including the fallback case:
     * localShellMode null and useAndroidShell false give true.
     */
    public final boolean usesProot() {
        return isLocalType() && resolveLocalShellMode() == LocalShellMode.PROOT;
    }

    /**
     * RCLONE is one of the three kinds whose remotePassword is the empty string, and the kind
     * isCloud reports.
     */
    public final boolean isRcloneType() {
        return Equality.areEqual(connectionType, "RCLONE");
    }

    /**
     * RDP is one of the three kinds opensInDesktopView reports.
     */
    public final boolean isRdpType() {
        return Equality.areEqual(connectionType, "RDP");
    }

    /**
     * RETICULUM is the only kind that gets a commandArgument, and the only one usesCommandArgument
     * reports.
     */
    public final boolean isReticulumType() {
        return Equality.areEqual(connectionType, "RETICULUM");
    }

    /**
     * SAF is one of the three kinds whose remotePassword is the empty string rather than null.
     */
    public final boolean isSafType() {
        return Equality.areEqual(connectionType, "SAF");
    }

    /**
     * SMB gets the empty string as remotePassword, not its smbPassword.
     */
    public final boolean isSmbType() {
        return Equality.areEqual(connectionType, "SMB");
    }

    /**
     * SPICE is one of the three kinds opensInDesktopView reports.
     */
    public final boolean isSpiceType() {
        return Equality.areEqual(connectionType, "SPICE");
    }

    /**
     * SSH gates usesMosh, usesEternalTerminal, isTunnelSession and isKeySession, so a profile of
     * any other kind gets false from all four.
     */
    public final boolean isSshType() {
        return Equality.areEqual(connectionType, "SSH");
    }

    /**
     * True for any connectionType outside these ten names, so SSH, LOCAL, RETICULUM and USBSERIAL
     * profiles all count as unknown here, while VNC or ROOT do not.
     */
    public final boolean isUnknownType() {
        return !isVncType() && !isRdpType() && !isSpiceType() && !isGlkvmType() && !isSmbType() && !isRcloneType()
                && !isEmailType() && !isSafType() && !Equality.areEqual(connectionType, "ROOT") && !isOpenaiType();
    }

    @Override
    public final String toString() {
        // Reads ephemeral into a local before building, and appends it last.
        boolean ephemeral = this.ephemeral;
        // Output reads ConnectionProfile(id=..., label=..., host=...) and continues through every
        // field in the full constructor's order; the six derived fields do not appear.
        StringBuilder builder = StringConcat.newBuilder("ConnectionProfile(id=", id, ", label=", label, ", host=");
        FieldAppender.appendStringInt(builder, host, ", port=", port, ", username=");
        StringConcat.appendPair(builder, username, ", sshPassword=", sshPassword, ", authType=");
        builder.append(authType);
        builder.append(", keyId=");
        builder.append(keyId);
        builder.append(", authMethods=");
        HashCombiner.appendStringBoolean(authMethods, ", totpConfirmBeforeSend=", ", ignoreSavedKeys=", builder,
                totpConfirmBeforeSend);
        builder.append(ignoreSavedKeys);
        builder.append(", colorTag=");
        builder.append(colorTag);
        builder.append(", lastConnected=");
        builder.append(lastConnected);
        builder.append(", sortOrder=");
        builder.append(sortOrder);
        builder.append(", connectionType=");
        StringConcat.appendPair(builder, connectionType, ", safTreeUri=", safTreeUri, ", destinationHash=");
        StringConcat.appendPair(builder, destinationHash, ", reticulumHost=", reticulumHost, ", reticulumPort=");
        builder.append(reticulumPort);
        builder.append(", jumpProfileId=");
        builder.append(jumpProfileId);
        builder.append(", sshOptions=");
        builder.append(sshOptions);
        builder.append(", vncPort=");
        builder.append(vncPort);
        builder.append(", vncUsername=");
        StringConcat.appendPair(builder, vncUsername, ", vncPassword=", vncPassword, ", vncSshForward=");
        FieldAppender.appendBooleanString(", vncSshProfileId=", vncSshProfileId, ", vncColorDepth=", builder,
                vncSshForward);
        StringConcat.appendPair(builder, vncColorDepth, ", sessionManager=", sessionManager, ", useMosh=");
        FieldAppender.appendTwoBooleans(builder, useMosh, ", useEternalTerminal=", useEternalTerminal, ", etPort=");
        FieldAppender.appendTwoInts(etPort, rdpPort, ", rdpPort=", ", rdpUsername=", builder);
        StringConcat.appendPair(builder, rdpUsername, ", rdpDomain=", rdpDomain, ", rdpPassword=");
        HashCombiner.appendStringBoolean(rdpPassword, ", rdpSshForward=", ", rdpSshProfileId=", builder,
                rdpSshForward);
        HashCombiner.appendStringBoolean(rdpSshProfileId, ", rdpUseNla=", ", rdpColorDepth=", builder, rdpUseNla);
        builder.append(rdpColorDepth);
        builder.append(", rdpClipboard=");
        builder.append(rdpClipboard);
        builder.append(", rdpAudioMode=");
        StringConcat.appendPair(builder, rdpAudioMode, ", rdpSharedFolderUri=", rdpSharedFolderUri, ", rdpLocation=");
        FieldAppender.appendTwoBooleans(builder, rdpLocation, ", rdpCamera=", rdpCamera, ", rdpMicrophone=");
        builder.append(rdpMicrophone);
        builder.append(", spicePort=");
        builder.append(spicePort);
        builder.append(", spicePassword=");
        HashCombiner.appendStringBoolean(spicePassword, ", spiceSshForward=", ", spiceSshProfileId=", builder,
                spiceSshForward);
        StringConcat.appendPair(builder, spiceSshProfileId, ", keyboardLayout=", keyboardLayout, ", glkvmPort=");
        builder.append(glkvmPort);
        builder.append(", glkvmPassword=");
        builder.append(glkvmPassword);
        builder.append(", glkvmTargetLayout=");
        HashCombiner.appendStringBoolean(glkvmTargetLayout, ", glkvmSshForward=", ", glkvmSshProfileId=", builder,
                glkvmSshForward);
        FieldAppender.appendStringInt(builder, glkvmSshProfileId, ", smbPort=", smbPort, ", smbShare=");
        StringConcat.appendPair(builder, smbShare, ", smbDomain=", smbDomain, ", smbPassword=");
        HashCombiner.appendStringBoolean(smbPassword, ", smbSshForward=", ", smbSshProfileId=", builder,
                smbSshForward);
        StringConcat.appendPair(builder, smbSshProfileId, ", proxyType=", proxyType, ", proxyHost=");
        FieldAppender.appendStringInt(builder, proxyHost, ", proxyPort=", proxyPort, ", proxyUser=");
        StringConcat.appendPair(builder, proxyUser, ", proxyPassword=", proxyPassword, ", groupId=");
        StringConcat.appendPair(builder, groupId, ", identityId=", identityId, ", lastSessionName=");
        HashCombiner.appendStringBoolean(lastSessionName, ", disableAltScreen=", ", rcloneRemoteName=", builder,
                disableAltScreen);
        StringConcat.appendPair(builder, rcloneRemoteName, ", rcloneProvider=", rcloneProvider, ", emailProvider=");
        StringConcat.appendPair(builder, emailProvider, ", emailServer=", emailServer, ", emailSmtpServer=");
        FieldAppender.appendStringInt(builder, emailSmtpServer, ", emailPort=", emailPort, ", emailSmtpPort=");
        builder.append(emailSmtpPort);
        builder.append(", emailTls=");
        builder.append(emailTls);
        builder.append(", emailUsername=");
        StringConcat.appendPair(builder, emailUsername, ", emailPassword=", emailPassword, ", emailMailboxPassword=");
        StringConcat.appendPair(builder, emailMailboxPassword, ", emailAuthMethods=", emailAuthMethods,
                ", openaiPathPrefix=");
        StringConcat.appendPair(builder, openaiPathPrefix, ", openaiApiKey=", openaiApiKey, ", aiProtocol=");
        StringConcat.appendPair(builder, aiProtocol, ", aiRouteType=", aiRouteType, ", aiRouteProfileId=");
        HashCombiner.appendStringBoolean(aiRouteProfileId, ", useAndroidShell=", ", localShellMode=", builder,
                useAndroidShell);
        HashCombiner.appendStringBoolean(localShellMode, ", localShellRoot=", ", localWorkingDir=", builder,
                localShellRoot);
        HashCombiner.appendStringBoolean(localWorkingDir, ", localColorPrompt=", ", localCustomPs1=", builder,
                localColorPrompt);
        StringConcat.appendPair(builder, localCustomPs1, ", localShellCommand=", localShellCommand,
                ", prootDistroId=");
        StringConcat.appendPair(builder, prootDistroId, ", moshServerCommand=", moshServerCommand, ", forwardAgent=");
        FieldAppender.appendBooleanString(", addressFamily=", addressFamily, ", bindAddress=", builder, forwardAgent);
        StringConcat.appendPair(builder, bindAddress, ", reticulumNetworkName=", reticulumNetworkName,
                ", reticulumPassphrase=");
        StringConcat.appendPair(builder, reticulumPassphrase, ", postLoginCommand=", postLoginCommand,
                ", sessionCommandOverride=");
        HashCombiner.appendStringBoolean(sessionCommandOverride, ", postLoginBeforeSessionManager=",
                ", remoteCommand=", builder, postLoginBeforeSessionManager);
        HashCombiner.appendStringBoolean(remoteCommand, ", requestPty=", ", usbForwardVidPid=", builder, requestPty);
        StringConcat.appendPair(builder, usbForwardVidPid, ", fileTransport=", fileTransport, ", tunnelConfigId=");
        StringConcat.appendPair(builder, tunnelConfigId, ", terminalColorScheme=", terminalColorScheme,
                ", terminalBackgroundOpacity=");
        builder.append(terminalBackgroundOpacity);
        builder.append(", autoReconnect=");
        builder.append(autoReconnect);
        builder.append(", reconnectMaxAttempts=");
        builder.append(reconnectMaxAttempts);
        builder.append(", reconnectOnNetworkChange=");
        builder.append(reconnectOnNetworkChange);
        builder.append(", tunnelOnly=");
        FieldAppender.appendTwoBooleans(builder, tunnelOnly, ", mcpEnabled=", mcpEnabled, ", portKnockSequence=");
        FieldAppender.appendStringInt(builder, portKnockSequence, ", portKnockDelayMs=", portKnockDelayMs,
                ", spaKey=");
        HashCombiner.appendStringBoolean(spaKey, ", spaKeyBase64=", ", spaHmacKey=", builder, spaKeyBase64);
        HashCombiner.appendStringBoolean(spaHmacKey, ", spaHmacKeyBase64=", ", spaAccessSpec=", builder,
                spaHmacKeyBase64);
        StringConcat.appendPair(builder, spaAccessSpec, ", spaAllowMode=", spaAllowMode, ", spaExplicitIp=");
        FieldAppender.appendStringInt(builder, spaExplicitIp, ", spaPort=", spaPort, ", usbDriveSerial=");
        // Ends with usbDriveSerial, ephemeral and the closing parenthesis, then returns the built
        // text.
        return builder.append(usbDriveSerial).append(", ephemeral=").append(ephemeral).append(")").toString();
    }

    /**
     * The view a connected profile's tap reopens (openConnection checks them in this order, each handing the
     * profile to the connections screen's callback of that place: the fifth, sixth, fourth and third): the Mail
     * page for an email profile; the Text page for an AI profile; the Files page's path for none (the desktop
     * kinds here are never connected in the list: their sessions are the Desktop page's); the Files page for
     * SMB, rclone and SAF (VNC, never connected in the list either, is here for its password). A disconnected
     * profile of the last two connects (the last with {@link #remotePassword}); SSH profiles are in none:
     * their tap goes to their live session.
     */
    public final boolean opensInTerminalView() {
        // The four opensIn* tests are disjoint: no connectionType satisfies two of them, so the
        // order openConnection checks them in never changes which one wins.
        return isEmailType();
    }

    /**
     * Reports OPENAI profiles only.
     */
    public final boolean opensInFileView() {
        return isOpenaiType();
    }

    public final boolean opensInDesktopView() {
        // Reports RDP, SPICE and GLKVM.
        return isRdpType() || isSpiceType() || isGlkvmType();
    }

    /**
     * Reports VNC, SMB, RCLONE and SAF, the same four kinds whose remotePassword is not null.
     */
    public final boolean opensInRemoteView() {
        return isVncType() || isSmbType() || isRcloneType() || isSafType();
    }

    /**
     * The kinds openConnection connects without asking: a root shell (plain), a USB, Bluetooth or BLE
     * serial link (relayed bytes), a Reticulum profile once it has its destination (command argument), a
     * mail or OpenAI profile once it has its secret (stored secret), an SSH tunnel-only profile.
     */
    public final boolean isPlainSession() {
        // Delegates to the private isRootType, which tests "ROOT" by itself; isUnknownType spells
        // out the same literal separately.
        return isRootType();
    }

    public final boolean isRelaySession() {
        // Three serial kinds count: USBSERIAL through isUsbSerialType, and BTSERIAL and BLESERIAL
        // compared here directly.
        return isUsbSerialType() || Equality.areEqual(connectionType, "BTSERIAL") || Equality.areEqual(connectionType, "BLESERIAL");
    }

    /**
     * Matches commandArgument, which is non-null only for this same RETICULUM test.
     */
    public final boolean usesCommandArgument() {
        return isReticulumType();
    }

    /**
     * Matches storedSecret, which comes from emailPassword or openaiApiKey for exactly these two
     * kinds.
     */
    public final boolean usesStoredSecret() {
        return isEmailType() || isOpenaiType();
    }

    /** The checks the Files tab's source chips pick their icon by (ComposeLambda17 tag 8): a local shell, */
    public final boolean isLocal() {
        // Delegates to isLocalType, giving the same answer as isLocalSession.
        return isLocalType();
    }

    /** an SSH profile that only carries tunnels, */
    public final boolean isTunnel() {
        // Delegates to isTunnelSession: SSH and tunnelOnly together.
        return isTunnelSession();
    }

    /** and an rclone (cloud storage) profile. */
    public final boolean isCloud() {
        // Delegates to isRcloneType.
        return isRcloneType();
    }

    /**
     * Both parts are needed: a non-SSH profile with tunnelOnly true gives false.
     */
    public final boolean isTunnelSession() {
        return isSshType() && tunnelOnly;
    }

    /**
     * {@link #isSshType()} under the name the connections screen's password prompt reads: an SSH
     * profile, which can sign in with a stored key (the Connections page offers keys to the same).
     */
    public final boolean isKeySession() {
        // Delegates to isSshType, so every SSH profile counts, tunnel-only ones included.
        return isSshType();
    }

    /**
     * Used within this class only by isPlainSession.
     */
    private boolean isRootType() {
        return Equality.areEqual(connectionType, "ROOT");
    }

    /** {@link #resolveAuthMethods()} under the name the tap rule's key check calls. */
    public final List authMethods() {
        // Delegates to resolveAuthMethods, so it can also return null on the ordinal path that
        // method does.
        return resolveAuthMethods();
    }

    /**
     * USBSERIAL is one of the three relay kinds in isRelaySession.
     */
    public final boolean isUsbSerialType() {
        return Equality.areEqual(connectionType, "USBSERIAL");
    }

    /**
     * VNC is the only kind whose remotePassword comes from a stored password, vncPassword.
     */
    public final boolean isVncType() {
        return Equality.areEqual(connectionType, "VNC");
    }

    static {
        // Fills secretFields once, in a fixed order of thirteen entries: SSH, VNC, RDP, SPICE and
        // GLKVM passwords, then SMB, proxy, the two SPA keys, the Reticulum passphrase, the two
        // mail passwords and the OpenAI key.
        SecretFieldSpec[] secretFieldSpecArr = new SecretFieldSpec[13];
        // Each reader and writer is built with its own byte value; the entries for sshPassword and
        // reticulumPassphrase take a ProfileUpdater as their writer, and the other eleven a
        // SecretFieldWriter.
        secretFieldSpecArr[0] = new SecretFieldSpec("sshPassword", "SSH password", new SecretFieldReader((byte) 17), new ProfileUpdater((byte) 29));
        secretFieldSpecArr[1] = new SecretFieldSpec("vncPassword", "VNC password", new SecretFieldReader((byte) 21), new SecretFieldWriter((byte) 3));
        secretFieldSpecArr[2] = new SecretFieldSpec("rdpPassword", "RDP password", new SecretFieldReader((byte) 23), new SecretFieldWriter((byte) 4));
        secretFieldSpecArr[3] = new SecretFieldSpec("spicePassword", "SPICE password", new SecretFieldReader((byte) 24), new SecretFieldWriter((byte) 5));
        secretFieldSpecArr[4] = new SecretFieldSpec("glkvmPassword", "GLKVM password", new SecretFieldReader((byte) 25), new SecretFieldWriter((byte) 6));
        secretFieldSpecArr[5] = new SecretFieldSpec("smbPassword", "SMB password", new SecretFieldReader((byte) 22), new SecretFieldWriter((byte) 7));
        secretFieldSpecArr[6] = new SecretFieldSpec("proxyPassword", "proxy password", new SecretFieldReader((byte) 26), new SecretFieldWriter((byte) 8));
        secretFieldSpecArr[7] = new SecretFieldSpec("spaKey", "SPA key", new SecretFieldReader((byte) 27), new SecretFieldWriter((byte) 9));
        secretFieldSpecArr[8] = new SecretFieldSpec("spaHmacKey", "SPA HMAC key", new SecretFieldReader((byte) 28), new SecretFieldWriter((byte) 10));
        secretFieldSpecArr[9] = new SecretFieldSpec("reticulumPassphrase", "Reticulum passphrase", new SecretFieldReader((byte) 29), new ProfileUpdater((byte) 28));
        secretFieldSpecArr[10] = new SecretFieldSpec("emailPassword", "email password", new SecretFieldReader((byte) 18), new SecretFieldWriter((byte) 0));
        secretFieldSpecArr[11] = new SecretFieldSpec("emailMailboxPassword", "Proton mailbox password", new SecretFieldReader((byte) 19), new SecretFieldWriter((byte) 1));
        secretFieldSpecArr[12] = new SecretFieldSpec("openaiApiKey", "OpenAI API key", new SecretFieldReader((byte) 20), new SecretFieldWriter((byte) 2));
        // The thirteen entries become the list, in array order.
        secretFields = AndroidHelpers.listOfAll(secretFieldSpecArr);
    }
}
