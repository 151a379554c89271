/*
 * Acts on a host and path according to kind. Kind 0 runs the matching rule of the host's first
 * connected session and then runs a database action with the path. Kind 1 sets the found group's
 * label to the path, and any other kind sets its colorTag. Both group kinds return without doing
 * anything when no group matches the host.
 */
package unnamed

class SessionLookupJob(
    private val repository: ConnectionsViewModel,
    private val host: String,
    private val path: String,
    private val kind: Byte,
) {
    suspend fun run() {
        when (kind) {
            0.toByte() -> {
                val session = SessionRepository.sessionsFor(repository.sessions, host)
                    .firstOrNull { it.state == ConnectionState9.CONNECTED }
                if (session != null) {
                    // The path is matched against ruleId, so a path that matches no rule leaves
                    // the rule unrun.
                    val rule = session.rules.firstOrNull { it.ruleId == path }
                    if (rule != null) {
                        CoroutineLauncher.runOn(IoDispatcher2.IO, DispatchContinuation(repository, session, rule, null, 0))
                    }
                }
                // This transaction runs even when no connected session or matching rule was found.
                val triggerRepository = repository.portForwards
                triggerRepository.store.let { appPreferenceStore ->
                    TransactionRunner.runInTransaction(DbActionFunction(path, 28), appPreferenceStore.context, false, true)
                }
            }
            1.toByte() -> {
                val profile = repository.groupStore.findGroup(host) ?: return
                repository.groupStore.saveGroup(profile.copy(label = path))
            }
            else -> {
                val settingsRepository = repository.groupStore
                val label = settingsRepository.findGroup(host) ?: return
                settingsRepository.saveGroup(label.copy(colorTag = path))
            }
        }
    }
}
