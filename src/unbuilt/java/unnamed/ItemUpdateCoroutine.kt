package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.launch

/** Applies the identity to the profile, then opens the session either directly or after a connection check. */
private suspend fun ConnectionsViewModel.runConnectionUpdate(
    item: ConnectionProfile,
    password: String,
    canWrite: Boolean,
    canCheckSha256: Boolean?,
    sshHost: String?,
    sshUser: String?,
    sshPassword: String?,
) {
    val connectItem = identityRepository.applyIdentity(item)

    val provider       = SessionBundleFactory.usesSshPassword(connectItem)
    val capabilityItem = SessionBundleFactory.resolvePassword(password, connectItem.sshPassword, provider)
    // With a drive serial, the check runs in a separate coroutine, so this returns before the
    // session opens; otherwise the session opens before returning.
    if (connectItem.usbDriveSerial != null) {
        CoroutineScopeProvider.scopeOf(this).launch {
            runConnectionCheck(connectItem, capabilityItem, canWrite, canCheckSha256, sshHost, sshUser, sshPassword)
        }
    } else {
        openSession(connectItem, capabilityItem, canWrite, canCheckSha256, sshHost, sshUser, sshPassword)
    }
}

/** Checks the connection first; a failure is shown as an error, a success opens the session. */
private suspend fun ConnectionsViewModel.runConnectionCheck(
    item: ConnectionProfile,
    capabilityItem: String,
    canWrite: Boolean,
    canCheckSha256: Boolean?,
    sshHost: String?,
    sshUser: String?,
    sshPassword: String?,
) {
    // A failed check opens no session; a passed one opens the item the check returns, not the one
    // passed in.
    when (val result = connectionChecker.check(item)) {
        is CheckFailed -> {
            connectionError.value = result.message
        }
        is CheckPassed -> openSession(
            result.connectedItem,
            capabilityItem,
            canWrite,
            canCheckSha256,
            sshHost,
            sshUser,
            sshPassword,
        )
    }
}

/** Updates the stored app window entry of the given connection with the new launch settings. */
internal suspend fun MutablePreferences.updateAppWindowDefs(
    holder: DatabaseHolder,
    connectionId: String,
    displayLabel: String,
    command: String,
    fullscreen: Boolean,
    resolution: String?,
    scale: Float?,
    runAsRoot: Boolean
) {
    val raw = this[holder.appWindowDefsKey]
    // A missing key reads as no entries.
    val existing = raw?.let { CharUtils.parseAppWindowDefs(it) } ?: AppWindowDefs.EMPTY
    val now = System.currentTimeMillis()
    // Only the entry with a matching id changes, and a blank label falls back to the command; if
    // no id matches, nothing is added.
    val updated = existing.defs.map { d ->
        if (d.id == connectionId) d.copy(
            label = if (displayLabel.isBlank()) command else displayLabel,
            command = command, lastUsed = now, fullscreen = fullscreen,
            resolution = resolution, scale = scale, runAsRoot = runAsRoot
        ) else d
    }
    this[holder.appWindowDefsKey] = AppWindowDefs(updated).toJson()
}
