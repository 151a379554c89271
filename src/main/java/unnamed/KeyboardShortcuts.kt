package unnamed

/**
 * The SSH connector (start binding 121): connects a saved profile's SSH session into the live
 * registry ([LiveClientRegistry]) with the profile's identity ([SshIdentityRepository]) and stored
 * credential ([SshKeyRepository]); the registry checks the host key through its prompter and logs
 * the outcome. The connection reconnects when the network comes back ([revive]).
 */
class KeyboardShortcuts(
    private val profiles: ProfileRepository2,
    private val identities: SshIdentityRepository,
    private val sshKeys: SshKeyRepository,
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val settings: AppSettingsStore,
    @JvmField val hostKeyPrompter: HostKeyPrompter,
    @JvmField val connectionLog: ConnectionLogRepository,
    @JvmField val desktopRepository: DesktopRepository,
    @JvmField val httpClient: HttpClient2,
    @JvmField val signatures: SignatureFactory,
    @JvmField val tunnelResolver: TunnelResolver,
    @JvmField val adbBridge: WirelessAdbBridge,
) {
    /**
     * Connects the saved SSH profile [profileId] and returns its client. Throws
     * IllegalArgumentException for an unknown or non-SSH profile; a refused host key or failed
     * sign-in is rethrown from the registry.
     */
    suspend fun connect(profileId: String): SshClient {
        val saved = profiles.findProfile(profileId) ?: throw IllegalArgumentException("Unknown connection profile: $profileId")
        require(saved.isSshType) { "Profile '${saved.label}' is ${saved.connectionType}, not SSH" }
        return liveClients.connect(profileId, connectionFor(saved))
    }

    /** Where and as whom [saved] connects: its identity's host and user, its stored credential. */
    suspend fun connectionFor(saved: ConnectionProfile): ConnectionUri {
        val profile = identities.retargetIdentity(saved)
        return ConnectionUri(
            host = profile.host,
            port = profile.port,
            user = profile.username,
            auth = sshKeys.loadCredentials(profile),
            familyPref = IpPreference.valueOf(profile.parseAddressFamily().name),
            bindAddress = profile.bindAddress,
            retry = ReconnectPolicy(1),
        )
    }

    /** A new, unconnected client with the security-key authenticator and signatures. */
    fun acquire(): SshClient = SshClient(httpClient, signatures)

    /** Run when the network comes back: reconnects the dropped sessions that reconnect on a network change. */
    suspend fun revive() {
        liveClients.reconnectAfterNetworkChange()
    }
}
