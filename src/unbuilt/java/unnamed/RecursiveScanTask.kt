/*
 * RecursiveScanTask connects one profile through viewModel.connectSession and, only if that call
 * returns normally, registers the live session and a ReconnectTask under sessionKey.
 * RcloneImportTask loads the rclone config once, takes one snapshot of its remotes and of the
 * RCLONE profiles, and then imports each remote in turn. Each remote name ends up in exactly one
 * of the caller's skipped, imported or failures collections.
 */
package unnamed

import android.util.Log

class RecursiveScanTask(
    private val viewModel: ConnectionsViewModel,
    private val profile: ConnectionProfile2,
    private val name: String,
    private val handler: PlainProtocolHandler,
    private val sessionKey: String
) {
    /**
     * Connects the profile through the jump host and registers the live session
     * under [sessionKey] once the connection is up.
     */
    suspend fun connect() {
        val effectiveUsername = viewModel.resolveAuth(profile, name)
        val hostConfig = HostConfig(
            host = profile.host,
            port = profile.port,
            username = profile.username,
            password = effectiveUsername,
            sshKeyId = toSshKeyId(profile.sshKeyId),
            sshKeyEncrypted = profile.sshKeyEncrypted(),
            proxyConfig = profile.proxyConfig()
        )
        val proxy = viewModel.proxyResolver.resolve(profile)

        Log.d("ConnectionsVM", "Jump host SSH connecting... (proxy=${proxy != null})")
        // The handler stays visible on the view model only while the connect runs, because the
        // finally block clears it on every path.
        viewModel.pendingHandler = handler

        try {
            viewModel.connectSession(
                handler = handler,
                hostConfig = hostConfig,
                proxyConfig = proxy,
                proxyType = viewModel.proxyType,
                terminalProfile = viewModel.loadTerminalProfile(profile),
                pinnedHostKey = profile.pinnedHostKey,
                jumpTrustFirstUse = false,
                profile = profile,
                rdpWidth = null
            )
            viewModel.connectingState.set(null)
        } catch (e: MissingHostException) {
            viewModel.connectingState.set(null)
            // A failure is still rethrown after a user cancel, but no error is shown to the user.
            if (!viewModel.connectCancelled) {
                viewModel.showError(e.error, false)
            }
            // Rethrow the wrapped cause when there is one
            throw e.cause ?: e
        } finally {
            viewModel.pendingHandler = null
            viewModel.connectingState.set(null)
        }

        // This is only reached when connectSession returns, so a failed connect leaves no
        // registration or reconnector behind.
        viewModel.liveClients.register(sessionKey, hostConfig, SessionMode.NONE)
        val repo = viewModel.liveClients
        repo.reconnectors[sessionKey] = ReconnectTask(viewModel, profile)
    }
}

class RcloneImportTask(
    private val remotes: ArrayList<RcloneRemote>,
    private val skipped: ArrayList<String>,
    private val importer: RcloneImporter,
    private val imported: ArrayList<String>,
    private val failures: LinkedHashMap<String, String>
) {
    /**
     * Creates each remote in the rclone config and stores a matching profile.
     * Remotes without a type are skipped; a remote that fails is reported in
     * [failures] and the previous config of the same name is put back.
     */
    suspend fun run() {
        val profiles = importer.profiles
        val config = importer.config
        // A reload failure is ignored, and the listing below then reads whatever state the config
        // already holds.
        runCatching { config.reload() }
        // The snapshot is not updated inside the loop, so a name repeated in remotes is still
        // treated as new if it was absent before the loop.
        val existingRemotes: Set<String> =
            runCatching { config.listRemotes().toSet() }.getOrDefault(emptySet())
        // Rows whose rcloneRemote is null or blank are filtered out before groupBy, and only the
        // first profile per remote is reused.
        val profilesByRemote: Map<String, List<ConnectionProfile2>> = runCatching {
            profiles.getAll()
                .filter { it.protocol == "RCLONE" && !it.rcloneRemote.isNullOrBlank() }
                .groupBy { it.rcloneRemote!! }
        }.getOrDefault(emptyMap())

        for (remote in remotes) {
            if (remote.type.isBlank()) {
                skipped.add(remote.name)
                continue
            }
            val exists = existingRemotes.contains(remote.name)
            // Kept so the old remote can be restored if the new one fails
            val previous: Map<String, String>? =
                if (exists) runCatching { config.getRemoteConfig(remote.name) }.getOrNull() else null

            val result = runCatching {
                if (exists) {
                    config.deleteRemote(remote.name)
                }
                val created = config.createRemote(remote.name, remote.type, remote.parameters, true, true)
                // Non-empty errors are thrown so that runCatching records this remote as failed.
                if (created.errors.length > 0) {
                    throw IllegalStateException(created.errors.toString())
                }
                val existingProfile = profilesByRemote[remote.name]?.firstOrNull()
                val profile = if (existingProfile != null) {
                    // Only rcloneType changes, and all other fields of the stored profile are
                    // kept.
                    existingProfile.copy(rcloneType = remote.type)
                } else {
                    ConnectionProfile2(
                        name = remote.name,
                        host = "",
                        port = 0,
                        username = "",
                        protocol = "RCLONE",
                        rcloneRemote = remote.name,
                        rcloneType = remote.type
                    )
                }
                profiles.upsert(profile)
            }

            val error = result.exceptionOrNull()
            if (error == null) {
                imported.add(remote.name)
                continue
            }
            // This runs after any failure, including an upsert failure that follows a successful
            // create. For example, if previous is {type=s3, region=x}, the remote is recreated
            // with type s3 and withoutKey("type", previous) as its parameters.
            runCatching { config.deleteRemote(remote.name) }
            val previousType = previous?.get("type")?.takeUnless { it.isBlank() }
            if (previous != null && previousType != null) {
                runCatching {
                    config.createRemote(remote.name, previousType, withoutKey("type", previous), true, true)
                }
            }
            // An exception without a message is recorded as "failed".
            failures[remote.name] = error.message ?: "failed"
        }
    }
}
