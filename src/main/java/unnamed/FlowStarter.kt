package unnamed

import android.util.Log

/**
 * The SSH terminal emulator owner's collectors HavenApp launches, chosen by [kind] (partial: the
 * first commit's FlowStarter of another version waits in src/unbuilt). Kind 0 follows the sessions
 * (emulators attached and disposed as they change); kind 1 follows the show-notifications setting
 * that gates the bell. Kinds 2 to 7 are the owner's emulator settings of the first commit, which the
 * build's owner does not keep.
 */
class FlowStarter(
    @JvmField val owner: NotificationState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind.toInt()) {
            0 -> owner.followSessions()
            1 -> owner.settings.showNotifications.collect { owner.enabled = it }
            else -> Log.d("SshTermEmulatorOwner", "emulator setting collector $kind has no setting in the build")
        }
    }
}
