package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Reflection

/**
 * The connection profile editor, until the first commit's editor builds: the
 * connections screen opens it as FilteredGroupList.profileEditor (defined nowhere in the first commit)
 * for a new profile (its editor-open state) or a saved one (its editing-profile id). The form offers the
 * connection kinds of the first commit's form that the connections screen connects ([KINDS]: SSH, with
 * mosh as an SSH option, VNC, RDP, SPICE, SMB, a local shell, mail, an AI chat API, an rclone remote,
 * GLKVM, USB, Bluetooth and BLE serial, and Reticulum); it holds the profile's label, host, port, user, and per kind
 * how it signs in (SSH: a password or one of the saved keys, with mosh or Eternal Terminal and its port, and tmux as
 * its session manager, kept by [withSession]; a local shell: its mode, the Android shell, PRoot or Shizuku; VNC/SPICE: a password; RDP/SMB: a domain and
 * password, SMB a share; GLKVM: a user and password), and the fields each other kind's connect reads
 * ([withKind]): an AI profile's host, port, path prefix and API key (the chat's base URL and key), an
 * rclone profile's remote name, a USB serial profile's device and baud rate (kept as host and port), a
 * Bluetooth or BLE serial profile's address (kept as host), a Reticulum profile's gateway (host and
 * port) and rnsh destination hash, network name and passphrase. The proxy of a profile whose connect reads it
 * (SSH, VNC, RDP, SPICE, SMB) is edited in the first commit's proxy section
 * ([ProxySettingsContent2], with the form's proxy states: the route, the proxy host, port, user and
 * password, the tunnel, one of the saved [tunnels] the screen hands it, or a new one its menu's "Add …
 * tunnel" items open the tunnel form for, [TunnelAddForm]) and kept by [withProxy]. A mail
 * profile (EMAIL) holds its account instead of a host ([withEmail]): the provider (IMAP or Proton), the
 * IMAP server and port, the SMTP server and port, implicit TLS, the user and password.
 *
 * Cancel closes it; beside it stands the first commit's button area ([ConnectionFormLambda]), handed
 * the form's states: while a field is marked invalid (a port that is no port), a disabled Save stands in its
 * place; else its Save is enabled by the first commit's rule (no unreadable port-knock sequence;
 * a valid proxy when one is chosen, unless the SSH profile's Cloudflare Access is on; then per kind: a
 * host for SSH, VNC, SPICE and GLKVM, a host and user for RDP and SMB, for mail the address and password and
 * for IMAP the server too; for AI a host and an API key; for rclone a remote (the rule's flag for a
 * remote that is not one of its cloud providers is on: the remote named is one of the app's rclone
 * config); for USB serial a device and a baud rate above 0, for Bluetooth and BLE serial an address; a
 * local shell needs nothing), and its tap ([ConnectionTask]) builds the
 * profile ([ConnectionFormKt.buildProfile], [formProfile]) and hands it to [onSave] (the screen's save
 * callback, which saves through the view model's repository). Its Connect button shows only when an
 * onConnect is handed, which this editor does not. The rule's states that this form has no field for
 * hold their unset values ([Unoffered]); the rule's mail states are, in its order, the password, the
 * address, the provider and the IMAP server (the only one it asks for IMAP alone).
 */
object ProfileEditorPage {
    /** The port a blank port field stands for. */
    private const val DEFAULT_PORT = 22

    /** The connection kinds the form offers, with the port a blank port field stands for (none: 0). */
    private val KINDS = linkedMapOf("SSH" to 22, "VNC" to 5900, "RDP" to 3389, "SPICE" to 5900, "SMB" to 445, "LOCAL" to 0, "EMAIL" to 0,
        "OPENAI" to 443, "RCLONE" to 0, "GLKVM" to 443, "USBSERIAL" to 0, "BTSERIAL" to 0, "BLESERIAL" to 0,
        "RETICULUM" to 4242)

    /** The chips' labels of the kinds whose label is not their name. */
    private val KIND_LABELS = mapOf("LOCAL" to "Local", "EMAIL" to "Email", "OPENAI" to "AI", "RCLONE" to "rclone",
        "USBSERIAL" to "USB serial", "BTSERIAL" to "Bluetooth serial", "BLESERIAL" to "BLE serial",
        "RETICULUM" to "Reticulum")

    /** The kinds whose connect reads the proxy route (the form's proxy section shows for these). */
    private val PROXIED = setOf("SSH", "VNC", "RDP", "SPICE", "SMB")

    /** The kinds that keep the form's port (a USB serial profile: its baud) as the profile's port, as SSH does. */
    private val OWN_PORT = setOf("SSH", "OPENAI", "USBSERIAL", "RETICULUM")

    /** The port the form's text gives (blank: the default), or null when it is no port. */
    @JvmStatic
    fun portOf(text: String): Int? = portOf(text, "SSH")

    /** The port the form's text gives for a [type] profile (blank: that kind's default), or null when it is no port. */
    @JvmStatic
    fun portOf(text: String, type: String): Int? {
        if (text.isBlank()) return KINDS[type] ?: DEFAULT_PORT
        val port = text.trim().toIntOrNull() ?: return null
        // A USB serial profile's port field is its baud rate.
        return if (port in 1..(if (type == "USBSERIAL") Int.MAX_VALUE else 65535)) port else null
    }

    /**
     * [profile] (null: a new SSH profile) with the form's fields: a password sign-in keeps no key, a
     * key sign-in keeps no password.
     */
    @JvmStatic
    fun buildProfile(profile: ConnectionProfile?, label: String, host: String, port: Int, username: String,
                     authType: AuthType, password: String?, keyId: String?): ConnectionProfile {
        val name = label.ifBlank { host.trim() }
        val base = profile ?: ConnectionProfile(name, host.trim(), port, username.trim(), "SSH")
        val usesKey = authType == AuthType.KEY
        // Keeps every field but label, host, port, username, sshPassword, authType and keyId (mask1 bits 1-7).
        return ConnectionProfile.copy(base, null, name, host.trim(), port, username.trim(),
            if (usesKey) null else password, authType, if (usesKey) keyId else null, null, false, false, 0, null, 0, null,
            null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
            null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
            false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
            null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false, null,
            null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
            null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
            0xFE.inv(), -1, -1, -1)
    }

    /**
     * [profile] (null: a new profile) as a [type] profile with the form's fields: SSH keeps them as
     * [buildProfile] does, with [useMosh]; VNC and SPICE take [port] and [secret] as their own port and
     * password; RDP takes [port], [username], [domain] and [secret]; SMB takes [port], [share], [domain]
     * and [secret] (its user is the profile's). A remote desktop or share keeps the profile's SSH port
     * and no SSH password; the other kinds' fields are kept as they were.
     */
    @JvmStatic
    fun buildProfile(profile: ConnectionProfile?, type: String, label: String, host: String, port: Int, username: String,
                     authType: AuthType, password: String?, keyId: String?, useMosh: Boolean, secret: String?,
                     domain: String?, share: String?): ConnectionProfile {
        val ssh = type == "SSH"
        val name = label.ifBlank { host.trim().ifBlank { type } }
        val sshPort = if (type in OWN_PORT) port else profile?.port?.takeIf { it > 0 } ?: DEFAULT_PORT
        val base = buildProfile(profile, name, host, sshPort, username, if (ssh) authType else AuthType.PASSWORD,
            if (ssh) password else null, if (ssh) keyId else null)
        val user = username.trim()
        // Sets connectionType, the mosh flag and the VNC, RDP, SPICE and SMB fields (mask1 bits 14, 21,
        // 23, 28, 31; mask2 bits 0-2, 13, 14, 23-26) and keeps every other field.
        return ConnectionProfile.copy(base,
            null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, type, null, null, 0,
            null, null, if (type == "VNC") port else base.vncPort, null,
            if (type == "VNC") secret else base.vncPassword, false, null, null, null, type == "SSH" && useMosh,
            false, 0, if (type == "RDP") port else base.rdpPort, if (type == "RDP") user else base.rdpUsername,
            if (type == "RDP") domain else base.rdpDomain, if (type == "RDP") secret else base.rdpPassword,
            false, null, false, 0, false, null, null, false, false, false,
            if (type == "SPICE") port else base.spicePort, if (type == "SPICE") secret else base.spicePassword,
            false, null, null, null, null, null, false, null, if (type == "SMB") port else base.smbPort,
            if (type == "SMB") share else base.smbShare, if (type == "SMB") domain else base.smbDomain,
            if (type == "SMB") secret else base.smbPassword, false, null, null, null, 0, null, null, null,
            null, null, false, null, null, null, null, null, 0, 0, false, null, null, null, null, null, null,
            null, null, false, null, false, null, false, null, null, null, null, false, null, null, null, null,
            null, null, false, null, false, null, null, null, null, null, false, 0, false, false, false, null,
            0, null, false, null, false, null, null, null, 0,
            ((1 shl 14) or (1 shl 21) or (1 shl 23) or (1 shl 28) or (1 shl 31)).inv(),
            (7 or (1 shl 13) or (1 shl 14) or (0xF shl 23)).inv(), -1, -1)
    }

    /**
     * [profile] with its proxy route: a proxy [proxyType] (SOCKS5, SOCKS4, HTTP; null: none) with its
     * host, port (blank or no number: 1080), user and password (SOCKS4 has none), or the tunnel
     * [tunnelId] (null: none). Blank texts are kept as null; every other field is kept.
     */
    @JvmStatic
    fun withProxy(profile: ConnectionProfile, proxyType: String?, host: String, port: String, user: String,
                  password: String, tunnelId: String?): ConnectionProfile {
        val proxied = proxyType != null
        // Sets proxyType, proxyHost, proxyPort (mask2 bits 29-31), proxyUser, proxyPassword (mask3
        // bits 0, 1) and tunnelConfigId (mask4 bit 12); keeps every other field.
        return ConnectionProfile.copy(profile,
            null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null, null, 0,
            null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
            false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null,
            null, null, null, false, null, 0, null, null, null, false, null,
            if (proxied) proxyType else null, if (proxied) host.trim().ifBlank { null } else null,
            if (proxied) port.trim().toIntOrNull() ?: 1080 else 1080,
            if (proxied) user.trim().ifBlank { null } else null,
            if (proxied && proxyType != "SOCKS4") password.ifEmpty { null } else null,
            null, null, null, false, null, null, null, null, null, 0, 0, false, null, null, null, null, null, null,
            null, null, false, null, false, null, false, null, null, null, null, false, null, null, null, null,
            null, null, false, null, false, null, null, tunnelId, null, null, false, 0, false, false, false, null,
            0, null, false, null, false, null, null, null, 0,
            -1, (7 shl 29).inv(), 3.inv(), (1 shl 12).inv())
    }

    /**
     * [profile] as a mail account: its provider ("imap" or "proton"), IMAP server and port, SMTP
     * server (blank: none, the IMAP server serves) and port, implicit TLS, user and password; the
     * provider's sign-in is kept as its auth methods (PASSWORD, or PROTON_SRP as AuthMethodResolver
     * reads them). Every other field is kept.
     */
    @JvmStatic
    fun withEmail(profile: ConnectionProfile, provider: String, server: String, port: Int, smtpServer: String,
                  smtpPort: Int, tls: Boolean, username: String, password: String?): ConnectionProfile = profile.run {
        ConnectionProfile(
            id, label, host, this.port, this.username, sshPassword, authType, keyId, authMethods, totpConfirmBeforeSend,
            ignoreSavedKeys, colorTag, lastConnected, sortOrder, connectionType, safTreeUri, destinationHash,
            reticulumHost, reticulumPort, jumpProfileId, sshOptions, vncPort, vncUsername, vncPassword, vncSshForward,
            vncSshProfileId, vncColorDepth, sessionManager, useMosh, useEternalTerminal, etPort, rdpPort, rdpUsername,
            rdpDomain, rdpPassword, rdpSshForward, rdpSshProfileId, rdpUseNla, rdpColorDepth, rdpClipboard, rdpAudioMode,
            rdpSharedFolderUri, rdpLocation, rdpCamera, rdpMicrophone, spicePort, spicePassword, spiceSshForward,
            spiceSshProfileId, keyboardLayout, glkvmPort, glkvmPassword, glkvmTargetLayout, glkvmSshForward,
            glkvmSshProfileId, smbPort, smbShare, smbDomain, smbPassword, smbSshForward, smbSshProfileId, proxyType,
            proxyHost, proxyPort, proxyUser, proxyPassword, groupId, identityId, lastSessionName, disableAltScreen,
            rcloneRemoteName, rcloneProvider,
            provider, server.trim().ifBlank { null }, smtpServer.trim().ifBlank { null }, port, smtpPort, tls,
            username.trim(), password, emailMailboxPassword, if (provider == "proton") "PROTON_SRP" else "PASSWORD",
            openaiPathPrefix, openaiApiKey, aiProtocol, aiRouteType, aiRouteProfileId, useAndroidShell, localShellMode,
            localShellRoot, localWorkingDir, localColorPrompt, localCustomPs1, localShellCommand, prootDistroId,
            moshServerCommand, forwardAgent, addressFamily, bindAddress, reticulumNetworkName, reticulumPassphrase,
            postLoginCommand, sessionCommandOverride, postLoginBeforeSessionManager, remoteCommand, requestPty,
            usbForwardVidPid, fileTransport, tunnelConfigId, terminalColorScheme, terminalBackgroundOpacity,
            autoReconnect, reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly, mcpEnabled, portKnockSequence,
            portKnockDelayMs, spaKey, spaKeyBase64, spaHmacKey, spaHmacKeyBase64, spaAccessSpec, spaAllowMode,
            spaExplicitIp, spaPort, usbDriveSerial, ephemeral,
        )
    }

    /**
     * [profile] with the fields its kind's connect reads that [buildProfile] does not set: an AI
     * profile's path prefix and API key (the chat's base URL is its host, port and prefix,
     * ConnectionProfile.buildUrl), an rclone profile's remote name, a GLKVM profile's port and
     * password; with [reticulum] (its destination hash, network name and passphrase), a Reticulum
     * profile's gateway (the profile's host and [port]) and those. Blank texts are kept as null; every
     * other field (and the other kinds') is kept.
     */
    @JvmStatic
    fun withKind(profile: ConnectionProfile, type: String, port: Int, secret: String?, pathPrefix: String,
                 apiKey: String?, remote: String, reticulum: List<String>? = null): ConnectionProfile = profile.run {
        val ai = type == "OPENAI"
        val glkvm = type == "GLKVM"
        ConnectionProfile(
            id, label, host, this.port, username, sshPassword, authType, keyId, authMethods, totpConfirmBeforeSend,
            ignoreSavedKeys, colorTag, lastConnected, sortOrder, connectionType, safTreeUri,
            if (reticulum != null) reticulum[0].trim() else destinationHash, if (reticulum != null) host else reticulumHost,
            if (reticulum != null) port else reticulumPort, jumpProfileId, sshOptions, vncPort, vncUsername, vncPassword, vncSshForward,
            vncSshProfileId, vncColorDepth, sessionManager, useMosh, useEternalTerminal, etPort, rdpPort, rdpUsername,
            rdpDomain, rdpPassword, rdpSshForward, rdpSshProfileId, rdpUseNla, rdpColorDepth, rdpClipboard, rdpAudioMode,
            rdpSharedFolderUri, rdpLocation, rdpCamera, rdpMicrophone, spicePort, spicePassword, spiceSshForward,
            spiceSshProfileId, keyboardLayout, if (glkvm) port else glkvmPort, if (glkvm) secret else glkvmPassword,
            glkvmTargetLayout, glkvmSshForward,
            glkvmSshProfileId, smbPort, smbShare, smbDomain, smbPassword, smbSshForward, smbSshProfileId, proxyType,
            proxyHost, proxyPort, proxyUser, proxyPassword, groupId, identityId, lastSessionName, disableAltScreen,
            if (type == "RCLONE") remote.trim().ifBlank { null } else rcloneRemoteName, rcloneProvider,
            emailProvider, emailServer, emailSmtpServer, emailPort, emailSmtpPort, emailTls,
            emailUsername, emailPassword, emailMailboxPassword, emailAuthMethods,
            if (ai) pathPrefix.trim().ifBlank { null } else openaiPathPrefix, if (ai) apiKey?.ifBlank { null } else openaiApiKey,
            aiProtocol, aiRouteType, aiRouteProfileId, useAndroidShell, localShellMode,
            localShellRoot, localWorkingDir, localColorPrompt, localCustomPs1, localShellCommand, prootDistroId,
            moshServerCommand, forwardAgent, addressFamily, bindAddress,
            if (reticulum != null) reticulum[1].trim().ifBlank { null } else reticulumNetworkName,
            if (reticulum != null) reticulum[2].ifEmpty { null } else reticulumPassphrase, postLoginCommand, sessionCommandOverride, postLoginBeforeSessionManager, remoteCommand, requestPty,
            usbForwardVidPid, fileTransport, tunnelConfigId, terminalColorScheme, terminalBackgroundOpacity,
            autoReconnect, reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly, mcpEnabled, portKnockSequence,
            portKnockDelayMs, spaKey, spaKeyBase64, spaHmacKey, spaHmacKeyBase64, spaAccessSpec, spaAllowMode,
            spaExplicitIp, spaPort, usbDriveSerial, ephemeral,
        )
    }

    /** The chips' labels of the local shell modes, in [LocalShellMode]'s order. */
    private val SHELL_LABELS = mapOf(LocalShellMode.ANDROID_SHELL to "Android shell", LocalShellMode.PROOT to "PRoot",
        LocalShellMode.SHIZUKU to "Shizuku")

    /** The Eternal Terminal port a blank ET port field stands for (the profile's default). */
    private const val DEFAULT_ET_PORT = 2022

    /** The ET port the form's text gives (blank: 2022), or null when it is no port. */
    @JvmStatic
    fun etPortOf(text: String): Int? =
        if (text.isBlank()) DEFAULT_ET_PORT else text.trim().toIntOrNull()?.takeIf { it in 1..65535 }

    /**
     * [profile] with the session fields its kind's connect reads: an SSH profile's Eternal Terminal
     * ([useEt], not with mosh, which its connect tries first) and its [etPort], and its session manager
     * (tmux: TMUX; off, a manager the editor does not offer is kept); a local profile's shell [mode] (kept as localShellMode, and as
     * useAndroidShell for the Android shell). The other kinds' profiles are kept as they are.
     */
    @JvmStatic
    fun withSession(profile: ConnectionProfile, type: String, mode: LocalShellMode, useEt: Boolean, etPort: Int,
                    tmux: Boolean): ConnectionProfile = profile.run {
        val ssh = type == "SSH"
        val local = type == "LOCAL"
        if (!ssh && !local) return profile
        // ConnectionProfile.copy: a set mask bit keeps the field. An SSH profile's session manager, ET and its port (mask1
        // bits 27, 29, 30) and a local profile's Android shell and shell mode (mask3 bits 23, 24) take the given values.
        ConnectionProfile.copy(this, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null,
            null, 0, null, null, null, null, null, false, null, null,
            if (tmux) AuthProfile.TMUX.name else sessionManager?.takeIf { it != AuthProfile.TMUX.name }, false,
            useEt && !useMosh, etPort, 0, null, null, null, false, null, false, 0, false, null, null, false, false, false, null,
            null, false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null, null, 0, null, null,
            null, null, null, false, null, null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null,
            mode == LocalShellMode.ANDROID_SHELL, mode.name, false, null, false, null, null, null, null, false, null, null,
            null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false, false, false, null, 0,
            null, false, null, false, null, null, null, 0, if (ssh) (0x8000000 or 0x20000000 or 0x40000000).inv() else -1, -1,
            if (local) (0x800000 or 0x1000000).inv() else -1, -1)
    }

    @JvmStatic
    @Composable
    fun render(profile: ConnectionProfile?, keys: List<KeyRecord>, tunnels: List<TunnelConfig>, onCancel: () -> Unit, onSave: (ConnectionProfile) -> Unit) {
        val typeState = remember(profile) { mutableStateOf(profile?.connectionType ?: "SSH") }
        var type by typeState
        val labelState = remember(profile) { mutableStateOf(profile?.label ?: "") }
        var label by labelState
        val hostText = remember(profile) { mutableStateOf(profile?.host ?: "") }
        var host by hostText
        val portState = remember(profile, type) { mutableStateOf(kindPort(profile, type)?.takeIf { it > 0 }?.toString() ?: "") }
        var port by portState
        val usernameState = remember(profile) { mutableStateOf(if (profile?.isRdpType() == true) profile.rdpUsername ?: "" else profile?.username ?: "") }
        var username by usernameState
        val authTypeState = remember(profile) { mutableStateOf(profile?.authType ?: AuthType.PASSWORD) }
        var authType by authTypeState
        val passwordState = remember(profile) { mutableStateOf(profile?.sshPassword ?: "") }
        var password by passwordState
        val keyIdState = remember(profile) { mutableStateOf(profile?.keyId) }
        var keyId by keyIdState
        val useMoshState = remember(profile) { mutableStateOf(profile?.useMosh ?: false) }
        var useMosh by useMoshState
        // An SSH profile's Eternal Terminal and its port, its session manager (tmux); a local profile's shell mode.
        val useEtState = remember(profile) { mutableStateOf(profile?.useEternalTerminal ?: false) }
        var useEt by useEtState
        val etPortState = remember(profile) { mutableStateOf((profile?.etPort?.takeIf { it > 0 } ?: DEFAULT_ET_PORT).toString()) }
        var etPort by etPortState
        val tmuxState = remember(profile) { mutableStateOf(profile?.sessionManager == AuthProfile.TMUX.name) }
        var tmux by tmuxState
        val shellModeState = remember(profile) { mutableStateOf(profile?.resolveLocalShellMode() ?: LocalShellMode.PROOT) }
        var shellMode by shellModeState
        val secretState = remember(profile, type) { mutableStateOf(kindSecret(profile, type) ?: "") }
        var secret by secretState
        val domainState = remember(profile, type) { mutableStateOf((if (type == "SMB") profile?.smbDomain else profile?.rdpDomain) ?: "") }
        var domain by domainState
        val shareState = remember(profile) { mutableStateOf(profile?.smbShare ?: "") }
        var share by shareState
        // The proxy section's states, in the first commit's order of its constructor's arguments.
        val proxyType: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.proxyType) }
        val proxyHost: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.proxyHost ?: "") }
        val proxyPort: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.proxyPort?.takeIf { it > 0 }?.toString() ?: "") }
        val proxyUser: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.proxyUser ?: "") }
        val proxyPassword: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.proxyPassword ?: "") }
        val tunnelId: MutableState<Any?> = remember(profile) { mutableStateOf(profile?.tunnelConfigId) }
        // The Cloudflare Access choice and its section's states (the access token, its expiry, the team domain,
        // the jump destination, the paste-a-token switch), and the menu's fifth state.
        val cloudflare: MutableState<Any?> = remember(profile) { mutableStateOf(false) }
        val blockStates = remember(profile) { listOf<MutableState<Any?>>(mutableStateOf(""), mutableStateOf(0L),
            mutableStateOf(""), mutableStateOf(""), mutableStateOf(false), mutableStateOf(null)) }
        // The mail account's fields (a new one: IMAP on 993, SMTP on 465, implicit TLS).
        val emailProviderState = remember(profile) { mutableStateOf(profile?.emailProvider ?: "imap") }
        var emailProvider by emailProviderState
        val emailServerState = remember(profile) { mutableStateOf(profile?.emailServer ?: "") }
        var emailServer by emailServerState
        val emailPortState = remember(profile) { mutableStateOf((profile?.emailPort ?: 993).toString()) }
        var emailPort by emailPortState
        val emailSmtpServerState = remember(profile) { mutableStateOf(profile?.emailSmtpServer ?: "") }
        var emailSmtpServer by emailSmtpServerState
        val emailSmtpPortState = remember(profile) { mutableStateOf((profile?.emailSmtpPort ?: 465).toString()) }
        var emailSmtpPort by emailSmtpPortState
        val emailTlsState = remember(profile) { mutableStateOf(profile?.emailTls ?: true) }
        var emailTls by emailTlsState
        val emailUsernameState = remember(profile) { mutableStateOf(profile?.emailUsername ?: "") }
        var emailUsername by emailUsernameState
        val emailPasswordState = remember(profile) { mutableStateOf(profile?.emailPassword ?: "") }
        var emailPassword by emailPasswordState
        // An AI profile's path prefix and API key (the key's state holds null until one is typed), an rclone profile's remote.
        val pathPrefixState = remember(profile) { mutableStateOf(profile?.openaiPathPrefix ?: "") }
        var pathPrefix by pathPrefixState
        val apiKeyState = remember(profile) { mutableStateOf(profile?.openaiApiKey) }
        var apiKey by apiKeyState
        val remoteState = remember(profile) { mutableStateOf(profile?.rcloneRemoteName ?: "") }
        var remote by remoteState
        // The rule's rclone flag: the remote named is one of the app's rclone config (its config import makes them).
        val configuredRemote = remember(profile) { mutableStateOf(true) }
        // A Reticulum profile's rnsh destination hash, network name and passphrase (its gateway is the host and port).
        val destinationState = remember(profile) { mutableStateOf(profile?.destinationHash ?: "") }
        var destination by destinationState
        var network by remember(profile) { mutableStateOf(profile?.reticulumNetworkName ?: "") }
        var passphrase by remember(profile) { mutableStateOf(profile?.reticulumPassphrase ?: "") }
        // The first commit's form's states of the fields this editor does not offer, unset.
        val blank = remember(profile) { Unoffered() }
        // The tunnel view model the Cloudflare Access section uses (the same owner's), which keeps its access.
        val owner = LocalStoreOwner.current(currentComposer)!!
        val tunnelEditor = TextHelper.createViewModel(Reflection.getOrCreateKotlinClass(VpnProfileEditor::class.java), owner,
            TextCodec.getStateColors(OwnerDefaults.factoryOwner(owner), currentComposer), OwnerDefaults.creationExtras(owner),
            currentComposer) as VpnProfileEditor
        // The form's save callback: the built profile to [onSave]; with the SSH profile's Cloudflare Access
        // on, the section's fields handed beside it are kept as its access tunnel first (CloudflareAccessSave).
        val save = remember(onSave, tunnelEditor, profile) {
            object : TriFunction {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    // The session fields the form's rule and build don't hold ([withSession]).
                    val built = withSession(first as ConnectionProfile, typeState.value, shellModeState.value, useEtState.value,
                        etPortOf(etPortState.value) ?: DEFAULT_ET_PORT, tmuxState.value)
                    if (second is SshCredentials) {
                        CloudflareAccessSave.save(tunnelEditor, built, second, onSave)
                    } else if (built.connectionType == "RETICULUM") {
                        // A Reticulum profile's gateway (the form's host and port) and rnsh destination, as its connect reads them.
                        onSave(withKind(built, "RETICULUM", built.port, null, "", null, "", listOf(destination, network, passphrase)))
                    } else {
                        onSave(built)
                    }
                    return Unit
                }
            }
        }
        // The proxy menu's "Add … tunnel" items (NavCapture) hand their transport here: the tunnel form
        // (TunnelAddForm) opens on it, and the saved tunnel is among the menu's routes.
        val addingTunnel = remember(profile) { mutableStateOf<Any?>(false) }
        val addingType = remember(profile) { mutableStateOf<Any?>(VpnProtocol.WIREGUARD) }
        val addTunnel = remember(profile) { ResultCallback3 { addingType.value = it; addingTunnel.value = true; Unit } }
        if (addingTunnel.value == true) TunnelAddForm.show(tunnelEditor, addingType, addingTunnel, tunnels)
        val email = type == "EMAIL"
        val imap = emailProvider == "imap"
        val imapPort = emailPort.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        val smtpPort = emailSmtpPort.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        val ssh = type == "SSH"
        val proxied = type in PROXIED
        val hosted = type != "LOCAL" && type != "RCLONE" && !email
        val address = type == "BTSERIAL" || type == "BLESERIAL"
        val portValue = if (hosted && !address) portOf(port, type) else 0
        val etPortValue = etPortOf(etPort)
        // A field marked invalid keeps Save disabled.
        val invalid = portValue == null || (email && imap && (imapPort == null || smtpPort == null)) ||
            (ssh && useEt && !useMosh && etPortValue == null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(if (profile == null) "New connection" else "Edit connection")
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (kind in KINDS.keys) {
                    FilterChip(type == kind, { type = kind }, { Text(KIND_LABELS[kind] ?: kind) })
                }
            }
            OutlinedTextField(label, { label = it }, Modifier.fillMaxWidth(), label = { Text("Label") }, singleLine = true)
            if (hosted) {
                OutlinedTextField(host, { host = it }, Modifier.fillMaxWidth(),
                    label = { Text(if (type == "USBSERIAL") "Device" else if (address) "Address" else "Host") }, singleLine = true)
            }
            if (hosted && !address) {
                OutlinedTextField(port, { port = it }, Modifier.fillMaxWidth(), label = { Text(if (type == "USBSERIAL") "Baud rate" else "Port") },
                    singleLine = true, isError = portValue == null)
            }
            if (type == "OPENAI") {
                OutlinedTextField(pathPrefix, { pathPrefix = it }, Modifier.fillMaxWidth(), label = { Text("Path prefix") }, singleLine = true)
                OutlinedTextField(apiKey ?: "", { apiKey = it.ifEmpty { null } }, Modifier.fillMaxWidth(), label = { Text("API key") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            if (type == "LOCAL") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (mode in LocalShellMode.entries) {
                        FilterChip(shellMode == mode, { shellMode = mode }, { Text(SHELL_LABELS.getValue(mode)) })
                    }
                }
            }
            if (type == "RETICULUM") {
                OutlinedTextField(destination, { destination = it }, Modifier.fillMaxWidth(), label = { Text("Destination hash") }, singleLine = true)
                OutlinedTextField(network, { network = it }, Modifier.fillMaxWidth(), label = { Text("Network name") }, singleLine = true)
                OutlinedTextField(passphrase, { passphrase = it }, Modifier.fillMaxWidth(), label = { Text("Passphrase") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            if (type == "RCLONE") {
                OutlinedTextField(remote, { remote = it }, Modifier.fillMaxWidth(), label = { Text("Remote") }, singleLine = true)
            }
            if (ssh || type == "RDP" || type == "SMB" || type == "GLKVM") {
                OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text("Username") }, singleLine = true)
            }
            if (ssh) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(authType == AuthType.PASSWORD, { authType = AuthType.PASSWORD }, { Text("Password") })
                    FilterChip(authType == AuthType.KEY, { authType = AuthType.KEY }, { Text("Key") })
                    FilterChip(useMosh, { useMosh = !useMosh; if (useMosh) useEt = false }, { Text("Mosh") })
                    FilterChip(useEt && !useMosh, { useEt = !(useEt && !useMosh); if (useEt) useMosh = false }, { Text("Eternal Terminal") })
                    FilterChip(tmux, { tmux = !tmux }, { Text("tmux") })
                }
                if (useEt && !useMosh) {
                    OutlinedTextField(etPort, { etPort = it }, Modifier.fillMaxWidth(), label = { Text("ET port") },
                        singleLine = true, isError = etPortValue == null)
                }
                if (authType == AuthType.PASSWORD) {
                    OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                        singleLine = true, visualTransformation = PasswordVisualTransformation())
                } else {
                    for (key in keys) {
                        FilterChip(keyId == key.id, { keyId = key.id }, { Text(key.label) })
                    }
                }
            } else if (proxied || type == "GLKVM") {
                if (type == "SMB") {
                    OutlinedTextField(share, { share = it }, Modifier.fillMaxWidth(), label = { Text("Share") }, singleLine = true)
                }
                if (type == "RDP" || type == "SMB") {
                    OutlinedTextField(domain, { domain = it }, Modifier.fillMaxWidth(), label = { Text("Domain") }, singleLine = true)
                }
                OutlinedTextField(secret, { secret = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            if (email) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(imap, { emailProvider = "imap" }, { Text("IMAP") })
                    FilterChip(!imap, { emailProvider = "proton" }, { Text("Proton") })
                }
                if (imap) {
                    OutlinedTextField(emailServer, { emailServer = it }, Modifier.fillMaxWidth(), label = { Text("IMAP server") }, singleLine = true)
                    OutlinedTextField(emailPort, { emailPort = it }, Modifier.fillMaxWidth(), label = { Text("IMAP port") },
                        singleLine = true, isError = imapPort == null)
                    OutlinedTextField(emailSmtpServer, { emailSmtpServer = it }, Modifier.fillMaxWidth(), label = { Text("SMTP server") }, singleLine = true)
                    OutlinedTextField(emailSmtpPort, { emailSmtpPort = it }, Modifier.fillMaxWidth(), label = { Text("SMTP port") },
                        singleLine = true, isError = smtpPort == null)
                    FilterChip(emailTls, { emailTls = !emailTls }, { Text("Implicit TLS") })
                }
                OutlinedTextField(emailUsername, { emailUsername = it }, Modifier.fillMaxWidth(), label = { Text("Email address") }, singleLine = true)
                OutlinedTextField(emailPassword, { emailPassword = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            if (proxied) {
                ProxySettingsContent2(tunnels, type, blockStates[0], blockStates[1], blockStates[2],
                    blockStates[3], hostText, blockStates[4], tunnelId, cloudflare, proxyType, proxyHost, blockStates[5],
                    addTunnel, proxyPort, proxyUser, proxyPassword).invoke(currentComposer, 0)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text("Cancel") }
                // The first commit's button area: Save (and Connect, with no onConnect handed here, hidden), enabled by its rule;
                // while a field is marked invalid, a disabled Save stands in its place.
                if (invalid) {
                    Button(onClick = {}, enabled = false, content = FormButtonContents.SUBMIT)
                } else ConnectionFormLambda(
                    type, blank.hostInput, blank.portInput, cloudflare, blank.authMethod, proxyType, proxyHost, hostText,
                    hostText, hostText, portState, hostText, blank.vncFlag, blank.vncSecret, usernameState,
                    blank.rdpFlag, blank.rdpPassword, blank.spiceFlag, blank.spicePassword, blank.glkvmFlag, secretState,
                    usernameState, blank.smbFlag, blank.smbPassword, remoteState, configuredRemote, emailPasswordState,
                    emailUsernameState, emailProviderState, emailServerState, apiKeyState, destinationState, blank.keyPath,
                    hostText, null, profile, labelState, blank.sessionTab, portState, false, tunnelId, proxyPort,
                    proxyUser, blank.tunnelHost, proxyPassword, false, blank.reconnectField, blank.extraState, blank.jumpHost,
                    blank.jumpPort, blank.jumpUser, keyIdState, passwordState, blank.sshTunnel, blank.sshOptions,
                    blank.localShell, blank.localDir, blank.localCmd, useMoshState, blank.etCommand, shareState, domainState,
                    secretState, blank.smbPath, blank.spiceSsh, blank.spicePort2, blank.spiceHost, blank.vncHost, blank.vncPort2,
                    blank.vncUser, blank.vncSsh, blank.rdpHost, blank.rdpPort2, blank.glkvmHost, blank.glkvmPort,
                    blank.glkvmUser, blank.glkvmKey, blank.glkvmSsh, blank.usbSerialPath, blank.btName, blank.bleName,
                    blank.usbDevice, blank.btDevice, blank.bleDevice, blank.serialPort, blank.serialBaud, "", blank.serialFlow,
                    blank.serialParity, blank.serialStop, blank.serialData, pathPrefixState, authTypeState, blank.sshBindAddr,
                    blank.sshJump, emailSmtpServerState, emailPortState, emailSmtpPortState, emailTlsState, blank.vpnProfile,
                    blank.vpnUser, blank.vpnKey, blank.dnsServer, blank.dnsFlag, blank.mtuValue, blank.mtuFlag, blank.routeTable,
                    blank.routeFlag, blank.routeGateway, blank.fwRules, blank.fwFlag, blank.spaFlag, blank.spaKey,
                    blank.spaSecret, blank.spaPort, blank.spaFlag2, blank.spaHost, blank.spaKeyHolder, blank.spaTimeout,
                    blank.knockSeq, blank.knockFlag, blank.knockPort, blank.knockDelay, blank.knockHost, blank.knockMode,
                    blank.keyboardLayout, blank.clipboardSync, blank.audioSync, blank.videoMode, blank.imageCache,
                    blockStates[3], blockStates[0], blockStates[1], blockStates[2], save, blank.dispatcherHolder,
                ).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The profile Save stores ([ConnectionFormKt.buildProfile], from the form's states): [profile] (null:
     * a new profile) as a [type] profile built as [buildProfile] builds it (a blank label: the host, for
     * mail the address; a port text that is no port: the kind's default), with the mail account
     * ([withEmail]) for a mail profile or the proxy route ([withProxy]) for a remote one.
     */
    @JvmStatic
    fun formProfile(profile: ConnectionProfile?, type: String, label: String, host: String, port: String, username: String,
                    authType: AuthType, password: String, keyId: String?, useMosh: Boolean, secret: String, domain: String,
                    share: String, proxyType: String?, proxyHost: String, proxyPort: String, proxyUser: String,
                    proxyPassword: String, tunnelId: String?, emailProvider: String, emailServer: String, emailPort: String,
                    emailSmtpServer: String, emailSmtpPort: String, emailTls: Boolean, emailUsername: String,
                    emailPassword: String, pathPrefix: String, apiKey: String?, remote: String): ConnectionProfile {
        val email = type == "EMAIL"
        val hosted = type != "LOCAL" && type != "RCLONE" && !email
        val portValue = if (hosted) portOf(port, type) ?: portOf("", type) else 0
        val built = withKind(buildProfile(profile, type, label.ifBlank { if (email) emailUsername.trim() else if (type == "RCLONE") remote.trim() else "" },
            host, portValue ?: DEFAULT_PORT, username, authType, password.ifEmpty { null }, keyId, useMosh, secret.ifEmpty { null },
            domain.ifBlank { null }, share.ifBlank { null }), type, portValue ?: DEFAULT_PORT, secret.ifEmpty { null }, pathPrefix, apiKey, remote)
        return if (email) {
            withEmail(built, emailProvider, emailServer, emailPort.trim().toIntOrNull()?.takeIf { it in 1..65535 } ?: 993,
                emailSmtpServer, emailSmtpPort.trim().toIntOrNull()?.takeIf { it in 1..65535 } ?: 465, emailTls,
                emailUsername, emailPassword.ifEmpty { null })
        } else if (type in PROXIED) {
            withProxy(built, proxyType, proxyHost, proxyPort, proxyUser, proxyPassword, tunnelId)
        } else {
            built
        }
    }

    /**
     * The first commit's form's states that this editor offers no field for, each holding what the
     * form's rule reads as unset: a blank text, an off switch, no choice (null) for the SSH tunnel
     * profiles and the AI route's profile, 0 for its int state.
     */
    private class Unoffered {
        val hostInput: MutableState<Any?> = mutableStateOf("")
        val portInput: MutableState<Any?> = mutableStateOf("")
        val authMethod: MutableState<Any?> = mutableStateOf("")
        val vncFlag: MutableState<Any?> = mutableStateOf(false)
        val vncSecret: MutableState<Any?> = mutableStateOf(null)
        val rdpFlag: MutableState<Any?> = mutableStateOf(false)
        val rdpPassword: MutableState<Any?> = mutableStateOf(null)
        val spiceFlag: MutableState<Any?> = mutableStateOf(false)
        val spicePassword: MutableState<Any?> = mutableStateOf(null)
        val glkvmFlag: MutableState<Any?> = mutableStateOf(false)
        val smbFlag: MutableState<Any?> = mutableStateOf(false)
        val smbPassword: MutableState<Any?> = mutableStateOf(null)
        val keyPath: MutableState<Any?> = mutableStateOf(false)
        val sessionTab: MutableState<Any?> = mutableStateOf("")
        val tunnelHost: MutableState<Any?> = mutableStateOf("")
        val reconnectField: MutableState<Any?> = mutableStateOf("")
        val extraState: IntProperty = IntPropertyImpl(0)
        val jumpHost: MutableState<Any?> = mutableStateOf("")
        val jumpPort: MutableState<Any?> = mutableStateOf("")
        val jumpUser: MutableState<Any?> = mutableStateOf("")
        val sshTunnel: MutableState<Any?> = mutableStateOf("")
        val sshOptions: MutableState<Any?> = mutableStateOf("")
        val localShell: MutableState<Any?> = mutableStateOf("")
        val localDir: MutableState<Any?> = mutableStateOf("")
        val localCmd: MutableState<Any?> = mutableStateOf("")
        val etCommand: MutableState<Any?> = mutableStateOf("")
        val smbPath: MutableState<Any?> = mutableStateOf("")
        val spiceSsh: MutableState<Any?> = mutableStateOf("")
        val spicePort2: MutableState<Any?> = mutableStateOf("")
        val spiceHost: MutableState<Any?> = mutableStateOf("")
        val vncHost: MutableState<Any?> = mutableStateOf("")
        val vncPort2: MutableState<Any?> = mutableStateOf("")
        val vncUser: MutableState<Any?> = mutableStateOf("")
        val vncSsh: MutableState<Any?> = mutableStateOf("")
        val rdpHost: MutableState<Any?> = mutableStateOf("")
        val rdpPort2: MutableState<Any?> = mutableStateOf("")
        val glkvmHost: MutableState<Any?> = mutableStateOf("")
        val glkvmPort: MutableState<Any?> = mutableStateOf("")
        val glkvmUser: MutableState<Any?> = mutableStateOf("")
        val glkvmKey: MutableState<Any?> = mutableStateOf("")
        val glkvmSsh: MutableState<Any?> = mutableStateOf("")
        val usbSerialPath: MutableState<Any?> = mutableStateOf("")
        val btName: MutableState<Any?> = mutableStateOf("")
        val bleName: MutableState<Any?> = mutableStateOf("")
        val usbDevice: MutableState<Any?> = mutableStateOf("")
        val btDevice: MutableState<Any?> = mutableStateOf("")
        val bleDevice: MutableState<Any?> = mutableStateOf("")
        val serialPort: MutableState<Any?> = mutableStateOf("")
        val serialBaud: MutableState<Any?> = mutableStateOf("")
        val serialFlow: MutableState<Any?> = mutableStateOf("")
        val serialParity: MutableState<Any?> = mutableStateOf("")
        val serialStop: MutableState<Any?> = mutableStateOf("")
        val serialData: MutableState<Any?> = mutableStateOf("")
        val sshBindAddr: MutableState<Any?> = mutableStateOf("")
        val sshJump: MutableState<Any?> = mutableStateOf("")
        val vpnProfile: MutableState<Any?> = mutableStateOf("")
        val vpnUser: MutableState<Any?> = mutableStateOf("")
        val vpnKey: MutableState<Any?> = mutableStateOf("")
        val dnsServer: MutableState<Any?> = mutableStateOf("")
        val dnsFlag: MutableState<Any?> = mutableStateOf("")
        val mtuValue: MutableState<Any?> = mutableStateOf("")
        val mtuFlag: MutableState<Any?> = mutableStateOf("")
        val routeTable: MutableState<Any?> = mutableStateOf("")
        val routeFlag: MutableState<Any?> = mutableStateOf("")
        val routeGateway: MutableState<Any?> = mutableStateOf("")
        val fwRules: MutableState<Any?> = mutableStateOf("")
        val fwFlag: MutableState<Any?> = mutableStateOf("")
        val spaFlag: MutableState<Any?> = mutableStateOf("")
        val spaKey: MutableState<Any?> = mutableStateOf("")
        val spaSecret: MutableState<Any?> = mutableStateOf("")
        val spaPort: MutableState<Any?> = mutableStateOf("")
        val spaFlag2: MutableState<Any?> = mutableStateOf("")
        val spaHost: MutableState<Any?> = mutableStateOf("")
        val spaKeyHolder: MutableState<Any?> = mutableStateOf("")
        val spaTimeout: MutableState<Any?> = mutableStateOf("")
        val knockSeq: MutableState<Any?> = mutableStateOf("")
        val knockFlag: MutableState<Any?> = mutableStateOf("")
        val knockPort: MutableState<Any?> = mutableStateOf("")
        val knockDelay: MutableState<Any?> = mutableStateOf(false)
        val knockHost: MutableState<Any?> = mutableStateOf("")
        val knockMode: MutableState<Any?> = mutableStateOf("")
        val keyboardLayout: MutableState<Any?> = mutableStateOf("")
        val clipboardSync: MutableState<Any?> = mutableStateOf("")
        val audioSync: MutableState<Any?> = mutableStateOf("")
        val videoMode: MutableState<Any?> = mutableStateOf("")
        val imageCache: MutableState<Any?> = mutableStateOf("")
        val dispatcherHolder: MutableState<Any?> = mutableStateOf(false)
    }

    /** The port [profile] keeps for a [type] connection (null: none saved). */
    private fun kindPort(profile: ConnectionProfile?, type: String): Int? = when (type) {
        "VNC" -> profile?.vncPort
        "RDP" -> profile?.rdpPort
        "SPICE" -> profile?.spicePort
        "SMB" -> profile?.smbPort
        "GLKVM" -> profile?.glkvmPort
        else -> profile?.port
    }

    /** The password [profile] keeps for a [type] remote desktop or share. */
    private fun kindSecret(profile: ConnectionProfile?, type: String): String? = when (type) {
        "VNC" -> profile?.vncPassword
        "RDP" -> profile?.rdpPassword
        "SPICE" -> profile?.spicePassword
        "SMB" -> profile?.smbPassword
        "GLKVM" -> profile?.glkvmPassword
        else -> null
    }
}
