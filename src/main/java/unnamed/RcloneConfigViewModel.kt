package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The rclone config import's states: idle, importing, done ([DoneResult]) or an error ([ErrorState]). */
interface ScanState

interface SyncResult : ScanState

abstract class ErrorBase : ScanState

object IdleScanState : ScanState

object ScanningState : ScanState

/** A remote of an rclone.conf: its section [name], its `type` and its other settings. */
class RcloneRemoteConfig(@JvmField val name: String, @JvmField val type: String, @JvmField val parameters: Map<String, String>)

/**
 * The rclone config import (the import dialog's view model): the text of an rclone.conf, pasted or
 * picked, gives its remotes ([accept]); [importRemotes] makes them in the app's rclone config and
 * saves an rclone profile for each remote no profile points at yet.
 */
class RcloneConfigViewModel(
    @JvmField val config: RcloneClient,
    @JvmField val profiles: ProfileRepository2,
) : ViewModel() {
    @JvmField val status = MutableStateFlow<ScanState>(IdleScanState)

    /** The remotes of the config text last accepted. */
    @JvmField val remotes = MutableStateFlow<List<RcloneRemoteConfig>>(emptyList())

    fun showError(message: String) {
        status.value = ErrorState(message)
    }

    /** Takes the text of an rclone.conf ([parseIniConfig]): its remotes, or an error when it holds none or is encrypted. */
    fun accept(text: String) {
        val parsed = parseIniConfig(text)
        val found = (parsed as? ParsedConfig)?.remotes.orEmpty()
        remotes.value = found
        status.value = when {
            parsed is EncryptedConfig -> ErrorState("That config is encrypted: decrypt it with rclone first.")
            found.isEmpty() -> ErrorState("No remotes found in that config.")
            else -> IdleScanState
        }
    }

    /**
     * Imports the accepted remotes named in [selected] (all of them when null). A remote without a
     * type is skipped; one of a name the config has already is replaced, and put back as it was when
     * the new one fails. Ends in [DoneResult] (made, skipped, failed with rclone's error).
     */
    fun importRemotes(selected: Set<String>?): Job = viewModelScope.launch {
        status.value = ScanningState
        val created = ArrayList<String>()
        val skipped = ArrayList<String>()
        val failed = LinkedHashMap<String, String>()
        withContext(Dispatchers.IO) {
            runCatching { config.reload() }
            val existing = runCatching { config.listRemotes().toSet() }.getOrDefault(emptySet())
            val profiled = runCatching {
                profiles.loadAllProfiles().filter { it.connectionType == "RCLONE" && !it.rcloneRemoteName.isNullOrBlank() }
                    .map { it.rcloneRemoteName }.toSet()
            }.getOrDefault(emptySet())
            for (remote in remotes.value) {
                if (selected != null && remote.name !in selected) continue
                if (remote.type.isBlank()) {
                    skipped.add(remote.name)
                    continue
                }
                val previous = if (remote.name in existing) runCatching { config.getRemoteConfig(remote.name) }.getOrNull() else null
                val result = runCatching {
                    if (remote.name in existing) config.deleteRemote(remote.name)
                    config.createRemote(remote.name, remote.type, remote.parameters, true, true)
                    if (remote.name !in profiled) profiles.encryptAndSave(rcloneProfile(remote.name, remote.type))
                }
                val error = result.exceptionOrNull()
                if (error == null) {
                    created.add(remote.name)
                    continue
                }
                runCatching { config.deleteRemote(remote.name) }
                val previousType = previous?.get("type")?.takeUnless { it.isBlank() }
                if (previous != null && previousType != null) {
                    runCatching { config.createRemote(remote.name, previousType, previous - "type", true, true) }
                }
                failed[remote.name] = error.message ?: "failed"
            }
        }
        status.value = DoneResult(created, skipped, failed)
    }

    companion object {
        /** A new rclone profile labelled [remote], pointing at it. */
        private fun rcloneProfile(remote: String, provider: String): ConnectionProfile = ConnectionProfile(
            null, remote, "", 0, "", null, null, null, false, "RCLONE", null, null, null, 0, null, null,
            null, null, false, null, null, false, false, 0, null, null, null, null, null, false, null, null, null, null,
            null, false, null, 0, null, null, null, remote, provider, null, null, null, 0, 0, false, null, null, null, null, null,
            null, false, null, false, null, false, null, null, null, null, null, null, null, false, null, false, null, 0,
            null, (0x4000 or 0x1e).inv(), -1, (0x40 or 0x80).inv(), -1,
        )
    }
}
