/*
 * Bundles one of three view-model actions into one object, and the kind byte set by the chosen
 * public constructor decides what invoke runs. Kind 0 saves and touches a profile, then either
 * launches it directly or first connects its SSH tunnel host. Kind 1 connects, in parallel, every
 * profile in a group that needs no user input. Any other kind runs a rename command over an SSH
 * session and refreshes the remote host's session list. Results go out by writing the view model's
 * observable values, not by return values, and fields the chosen kind does not use stay null or 0.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Only the three secondary constructors call this, so each kind gets the fields its branch
 * dereferences, such as profile for kind 0 and remoteHost and session for kind 2.
 */
class ConnectionsViewModelActions private constructor(
    val kind: Byte,
    val viewModel: ConnectionsViewModel,
    val saveConfig: Boolean?,
    val profile: ConnectionProfile?,
    val configJson: String?,
    val username: String?,
    val host: String?,
    val port: Int,
    val groupId: String?,
    val remoteHost: RemoteSessionHost?,
    val oldName: String?,
    val newName: String?,
    val session: SshSession?,
    val command: String?
) {

    /**
     * Kind 0: profile is non-null here, which the profile!! in connectGlkvm relies on.
     */
    constructor(
        saveConfig: Boolean?,
        profile: ConnectionProfile,
        configJson: String?,
        viewModel: ConnectionsViewModel,
        username: String?,
        host: String?,
        port: Int
    ) : this(0, viewModel, saveConfig, profile, configJson, username, host, port, null, null, null, null, null, null)

    /**
     * Kind 1: a null groupId matches profiles whose groupId is null.
     */
    constructor(
        viewModel: ConnectionsViewModel,
        groupId: String?
    ) : this(1, viewModel, null, null, null, null, null, 0, groupId, null, null, null, null, null)

    /**
     * Kind 2: remoteHost and session are non-null here, as renameSession requires.
     */
    constructor(
        viewModel: ConnectionsViewModel,
        remoteHost: RemoteSessionHost,
        oldName: String?,
        newName: String?,
        session: SshSession,
        command: String?
    ) : this(2, viewModel, null, null, null, null, null, 0, null, remoteHost, oldName, newName, session, command)

    /**
     * Any kind other than 0 or 1 falls through to renameSession; only connectGroup uses the scope.
     */
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> connectGlkvm()
            1.toByte() -> connectGroup(scope)
            else -> renameSession()
        }
    }

    private suspend fun connectGlkvm() {
        val profile = profile!!
        // The config is saved only when asked, the profile is not ephemeral and there is config to
        // save; a null saveConfig counts as no.
        if (saveConfig == true && !profile.isEphemeral && configJson != null) {
            val updated = profile.copy(username = username, configJson = configJson)
            viewModel.profileRepository.update(updated)
        }
        // touch runs whether or not anything was saved.
        viewModel.profileRepository.touch(profile.id)

        val sshHostId = profile.glkvmSshProfileId
        val sshForward = profile.glkvmSshForward
        // Without forwarding, or without a tunnel host id, the launch entry is published at once
        // with a null tunnel host id.
        if (!sshForward || sshHostId == null) {
            viewModel.glkvmLaunch.value = RemoteSshHostEntry(
                port, host, username, configJson, profile.glkvmTargetLayout, null, profile.id, sshForward
            )
            return
        }

        // The SSH tunnel host still needs input: remember the request and show the host instead
        val sshHost = viewModel.findHostNeedingCredentials(sshHostId)
        // Profile, config and save flag go into the pending values before the prompt is shown, and
        // no connect is attempted.
        if (sshHost != null) {
            viewModel.pendingGlkvmProfile.value = profile
            viewModel.pendingGlkvmConfig.value = configJson
            viewModel.pendingGlkvmSaveConfig.value = saveConfig
            viewModel.glkvmHostPrompt.value = sshHost
            return
        }

        try {
            // Marks this profile as connecting; the finally block clears the mark on success and
            // on failure.
            viewModel.glkvmConnectingId.value = profile.id
            // Only the first element of the returned pair is used, as the tunnel host id in the
            // launch entry.
            val tunnelHostId = viewModel.connectSshHost(sshHostId, "", profile.id).first
            viewModel.glkvmLaunch.value = RemoteSshHostEntry(
                port, host, username, configJson, profile.glkvmTargetLayout, tunnelHostId, profile.id, true
            )
        } catch (e: Exception) {
            Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for GLKVM", e)
            // A null config is passed on as an empty string.
            viewModel.handleGlkvmConnectError(e, profile, sshHostId, configJson ?: "", saveConfig)
        } finally {
            viewModel.glkvmConnectingId.value = null
        }
    }

    private suspend fun connectGroup(scope: CoroutineScope) {
        val groupId = groupId
        // Profiles, states and keys are read once as snapshots, so changes during the connects do
        // not alter which profiles are chosen.
        val inGroup = viewModel.profiles.value.filter { it.groupId == groupId }
        val states = viewModel.connectionStates.value
        val sshKeys = viewModel.sshKeys.value
        // A profile with no state entry counts as not connected.
        val notConnected = inGroup.filter { states[it.id] != ConnectionState.CONNECTED }

        // Keep only profiles that can connect without asking the user for anything
        val connectable = notConnected.filter { profile ->
            val type = profile.type
            // Local, GUEST and telnet profiles are kept without further checks; web profiles need
            // a non-blank url.
            if (!profile.isLocal() && type != "GUEST" && !profile.isTelnet()) {
                if (profile.isWeb()) {
                    val url = profile.url
                    if (url == null || url.isBlank()) {
                        return@filter false
                    }
                } else {
                    // Other profiles are kept only if they are SSH, Mosh or SFTP and not one of
                    // the kinds excluded here.
                    if (type == "BTSERIAL" || type == "BLESERIAL" || profile.isVnc() || profile.isRdp()
                        || profile.isUsbSerial() || profile.isSerial() || profile.isGlkvm() || profile.isSpice()
                        || profile.isX11() || profile.isDocker() || profile.isKubernetes()
                        || !profile.isSsh() && !profile.isMosh() && !profile.isSftp()
                    ) {
                        return@filter false
                    }
                    val password = profile.password
                    // A profile is dropped if it has a blank password, no usable keys and no
                    // keyId; for example, a keyId alone keeps it even when key auth is disabled.
                    if ((password == null || password.isBlank())
                        && (profile.keyAuthDisabled || sshKeys.isEmpty())
                        && profile.keyId == null
                    ) {
                        return@filter false
                    }
                }
            }
            true
        }
        // Example: 5 profiles not connected and 3 connectable gives skipped = 2, which goes into
        // the progress record.
        val skipped = notConnected.size - connectable.size
        // If nothing can connect, no progress is published.
        if (connectable.isEmpty()) {
            return
        }

        viewModel.bulkConnectProgress.value = BulkConnectProgress(
            groupId, connectable.size, 0, 0, skipped, connectable.map { it.id }.toSet()
        )
        // All connects start together in the caller's scope and are awaited in list order; each
        // result is a Boolean and the trues are counted.
        val jobs = connectable.map { profile ->
            scope.async { viewModel.connectProfile(profile) }
        }
        val results = jobs.map { it.await() }
        val connectedCount = results.count { it }
        if (connectedCount > 0) {
            val first = connectable.firstOrNull()
            if (first != null) {
                viewModel.focusProfileId.value = first.id
            }
        }
        // The progress record stays visible for 1.5 seconds after the last connect finishes, then
        // it is cleared.
        delay(1500L)
        viewModel.bulkConnectProgress.value = null
    }

    private suspend fun renameSession() {
        val remoteHost = remoteHost!!
        val session = session!!
        try {
            // The command runs on the IO dispatcher; only exit code 0 counts as a successful
            // rename.
            val result = withContext(Dispatchers.IO) { session.exec(command) }
            val exitCode = result.exitCode
            var stderr = result.stderr
            val renamed = exitCode == 0
            if (!renamed) {
                Log.w("ConnectionsVM", "renameRemoteSession failed: exit=" + exitCode + " stderr='" + stderr + "'")
                // A blank stderr is replaced by a message carrying the exit code, so exit 1 gives
                // "Rename failed (exit 1)".
                if (stderr.isBlank()) {
                    stderr = "Rename failed (exit " + result.exitCode + ")"
                }
                viewModel.sessionError.value = stderr
            }
            delay(500L)

            // With no list command, the method returns here and neither the saved session nor the
            // host state is updated.
            val listCommand = remoteHost.settings.listCommand ?: return
            val sessions = withContext(Dispatchers.IO) { session.listSessions(listCommand, remoteHost) }
            // The saved session is renamed only on success, but the host's session list below is
            // refreshed either way.
            if (renamed) {
                viewModel.renameSavedSession(remoteHost.hostId, oldName, newName)
            }

            // Replace the entry whose normalized name matches the old one
            val normalizedOld = SessionNames.normalize(oldName)
            val sessionNames = remoteHost.sessionNames.map { name ->
                if (SessionNames.normalize(name) == normalizedOld) newName else name
            }
            viewModel.remoteSessionHost.value = remoteHost.copy(sessions = sessions, sessionNames = sessionNames)
        } catch (e: Exception) {
            // Any exception from exec, listing or the updates ends in one error message built from
            // the exception message.
            viewModel.sessionError.value = "Failed to rename session: " + e.message
        }
    }
}
