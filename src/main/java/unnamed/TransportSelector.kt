/*
 * Maps a source id to a file backend by checking, in turn, the local device, connected remote
 * destinations, aliases, RNS connections and finally connection profiles. For profiles,
 * selectTransport prefers an SFTP channel on a live handle, then follows the profile's transport
 * setting, where AUTO tries SFTP before SCP. Three per-instance collections hold state: opened
 * SFTP channels, sftp-server probe results, and profiles already told about the SCP fallback.
 * resolveTransport suspends because it may wait for a session or probe a server.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import unnamed.SftpSession as SftpClient

/**
 * Selects the file backend for a source id.
 */
class TransportSelector(
    private val profileRepository: SessionRepository,
    private val connectionManager: SessionManager2,
    private val serverConnectionManager: ConnectionIdFactory,
    private val connectedRemoteDestinationSource: ConnectionManager,
    private val remoteAliasRepository: AliasResolver,
    private val rnodeConnectionsDao: ConnectionRegistry,
    private val localInterface: PathResolver,
    private val fileSystemFactory: FileSystemFactory,
    private val interfaceConfig: ProfileRepository2,
    private val appContext: Context,
) {
    /**
     * Set's add returns true only on the first insert, so the fallback notice is attached at most
     * once per profile for the life of this instance.
     */
    private val announcedSftpFallbackProfiles = mutableSetOf<String>()
    /**
     * ConcurrentHashMap rejects null values, so probes that found nothing are stored under a
     * marker string instead.
     */
    private val sftpServerProbeCache = ConcurrentHashMap<String, String?>()

    // SFTP channels opened on live sessions, reused per profile while still connected
    private val sftpSessionCache = ConcurrentHashMap<String, SftpClient>()

    /**
     * Returns null when no backend can be built for the profile's configured transport.
     */
    fun selectTransport(
        profile: ConnectionProfile,
    ): TransportResult? {
        // Either manager may hold the live handle; the first non-null lookup wins.
        val active = connectionManager.findActiveHandle(profile.id)
            ?: serverConnectionManager.findConnection(profile.id)
        val sshClient = active as? PlainProtocolHandler
        val liveSessionFs = sshClient?.let {
            // A cached channel is reused only while isConnected; otherwise a new one is opened and
            // replaces the map entry.
            val cached = sftpSessionCache[profile.id]?.takeIf { channel -> channel.isConnected }
            val sftp = cached ?: it.openSftp().also { channel -> sftpSessionCache[profile.id] = channel }
            SftpFileSystem(ChannelHolder2 { sftp }, it)
        }
        // A live handle bypasses the profile's transport setting entirely.
        if (liveSessionFs != null) return TransportResult(liveSessionFs)

        // An unrecognised name makes enumValueOf throw, so it is treated as AUTO; for example
        // "FTP" resolves to AUTO.
        val type = try {
            enumValueOf<TransportType>(profile.fileTransport)
        } catch (_: Throwable) {
            TransportType.AUTO
        }

        when (type) {
            TransportType.SFTP -> {
                // Explicit SFTP mode never falls back to SCP; with no SFTP session the result is
                // null.
                val sftp = profileRepository.getSftpSession(profile.id)
                val fs = sftp?.let { SftpFileSystem(ChannelHolder2 { it }, profileRepository.getSshSession(profile.id)) }
                    ?: return null
                return TransportResult(fs)
            }
            TransportType.SCP -> {
                return createScpTransport(profile)?.let { TransportResult(it) }
            }
            TransportType.AUTO -> {
                val sftp = profileRepository.getSftpSession(profile.id)
                val fs = sftp?.let { SftpFileSystem(ChannelHolder2 { it }, profileRepository.getSshSession(profile.id)) }
                if (fs != null) return TransportResult(fs)

                // SCP is tried only after the repository has no SFTP session, and its absence ends
                // AUTO with null.
                val scp = createScpTransport(profile) ?: return null

                // For profile "p1", the first fallback carries the message and every later one
                // carries null.
                val announce = if (announcedSftpFallbackProfiles.add(profile.id)) {
                    "SFTP unavailable — using SCP"
                } else null
                Log.d("TransportSelector", "Auto-fallback to SCP for profile ${profile.id} (announce=$announce)")
                return TransportResult(scp, announce)
            }
        }
    }

    /**
     * Yields a transport only when the repository's SSH session is a PlainProtocolHandler with a
     * non-null session; spool files go under the app cache directory.
     */
    fun createScpTransport(profile: ConnectionProfile): ScpTransport? {
        val sshSession = profileRepository.getSshSession(profile.id)
        val jschSession = (sshSession as? PlainProtocolHandler)?.session
        val holder = jschSession?.let { TypedHolder(it) } ?: return null
        val client = profileRepository.getSshSession(profile.id) ?: return null
        val spoolDir = File(appContext.cacheDir, "scp_spool").also { it.mkdirs() }
        return ScpTransport(holder, client, spoolDir)
    }

    /**
     * Resolve the file backend for a [sourceId].
     *
     * Resolution order:
     *   1. "local" → [LocalFileSystem]
     *   2. Connected remote destination → [RemoteSourceAdapter]
     *   3. Rclone alias → [RcloneStorage]
     *   4. RNS connection → [RemoteSourceAdapter] when an sftp-server was found, else [ReticulumFileSystem]
     *   5. Profile: SAF tree URI → [ContentFileSystem]; otherwise waits up to 12s for a session → [selectTransport]
     */
    suspend fun resolveTransport(
        sourceId: String,
    ): FileBackendResolution? {
        // 1. Local
        if (sourceId == "local") {
            return FileBackendResolution(LocalFileSystem(appContext), null)
        }

        // 2. Connected remote destination
        if (connectedRemoteDestinationSource.isConnected(sourceId)) {
            // A source reported connected but with no session returns null rather than trying the
            // later steps.
            val destination = connectedRemoteDestinationSource.findConnectedSession(sourceId)
                ?: return null
            return FileBackendResolution(
                RemoteSourceAdapter(destination),
                null,
            )
        }

        // 3. Rclone alias
        if (remoteAliasRepository.hasAlias(sourceId)) {
            // An alias that fails to resolve also stops resolution with null.
            val resolved = remoteAliasRepository.resolveAlias(sourceId) ?: return null
            return FileBackendResolution(
                RcloneStorage(fileSystemFactory, resolved, appContext),
                null,
            )
        }

        // 4. RNS connection
        if (rnodeConnectionsDao.hasConnections(sourceId)) {
            // Only the first connection in CONNECTED state supplies the destination hash.
            val hash = rnodeConnectionsDao.getConnections(sourceId)
                .firstOrNull { it.status == ConnectionState.CONNECTED }
                ?.destinationHash

            if (hash != null) {
                val probedId = probeSftpServer(sourceId, hash)
                // Falls back to ReticulumFileSystem when the probe gave nothing or the probed id
                // has no registered sftp endpoint.
                val shouldFallback = probedId == null ||
                    rnodeConnectionsDao.findSftpEndpoint(sourceId, probedId) == null

                return if (shouldFallback) {
                    FileBackendResolution(
                        ReticulumFileSystem(localInterface, hash),
                        null,
                    )
                } else {
                    FileBackendResolution(
                        RemoteSourceAdapter(
                            RemoteFileSystemFactory(
                                interfaceConfig = rnodeConnectionsDao,
                                interfaceId = sourceId,
                                icObjHash = probedId,
                            ),
                        ),
                        null,
                    )
                }
            }
            // Connections exist but none is connected, so profiles are not consulted.
            return null
        }

        // 5. Profile (SAF / SFTP / SCP)
        val profile = interfaceConfig.findProfile(sourceId)
            ?: return null

        // SAF-backed profiles resolve via the document tree URI directly;
        // any other profile waits up to 12s for its session first.
        if (profile.isSafType) {
            // A SAF profile without a stored tree URI cannot be opened and yields null.
            val treeUri = profile.safTreeUri ?: return null
            return FileBackendResolution(
                ContentFileSystem(appContext, Uri.parse(treeUri)),
                null,
            )
        }

        // The wait's outcome is not checked; selectTransport runs either way and returns null if
        // no session is available.
        profileRepository.waitForSession(12_000L, sourceId)

        val result = selectTransport(profile) ?: return null
        return FileBackendResolution(
            backend = result.backend,
            announceFallback = result.announceFallback,
        )
    }

    /**
     * Probes [destinationHash] for an sftp-server, with a 30s timeout.
     * Results, failures included, are cached per [sourceId] so each source is only probed once.
     *
     * @return the probe result, or `null` if there was none or the probe failed.
     */
    private suspend fun probeSftpServer(sourceId: String, destinationHash: String): String? {
        val sentinel = "\u0000none"
        // A cache hit skips the probe, and a remembered failure comes back as null.
        sftpServerProbeCache[sourceId]?.let { cached ->
            return if (cached == sentinel) null else cached
        }
        val result = try {
            withTimeout(30_000) {
                SessionCoroutineTask(localInterface, destinationHash, null).getResult()
            }
        } catch (e: Exception) {
            // Caller cancellation is rethrown; a timeout is also a CancellationException but is
            // logged and treated as a failed probe.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Log.w("TransportSelector", "sftp-server probe failed for $sourceId", e)
            null
        }
        // Failures are cached as well, so this source is not probed again by this instance.
        sftpServerProbeCache[sourceId] = result ?: sentinel
        return result
    }
}
