/*
 * Performs one of three background tasks, picked by a kind byte. Each task reads only the
 * constructor arguments it needs and asserts that they are non-null. Kind 0 imports discovered
 * keys, using optional entered names, and posts a summary to the keys view model. Kind 1 applies
 * the permission mode passed as count to the selected SFTP entries, then refreshes and reports the
 * results. Any other kind stops Cage for a desktop session while holding its mutex.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Multi-step background work: importing discovered keys, applying permissions
 * to SFTP entries, or stopping Cage.
 */
internal class MultiStepJob(
    private val kind: Byte,
    private val keyList: List<DiscoveredKey>? = null,
    private val keyMap: Map<String, String>? = null,
    private val keyManager: KeysViewModel? = null,
    private val sftp: SftpViewModel? = null,
    private val sftpList: List<SftpEntry>? = null,
    private val desktop: UmlDesktop? = null,
    private val arg: String? = null,
    private val count: Int = 0,
) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> importKeys()
            1 -> setPermissions()
            else -> stopCage()
        }
    }

    private suspend fun importKeys() {
        val m = keyManager!!
        val models = keyList!!
        val names = keyMap!!
        var imported = 0
        var skipped = 0
        for (discovered in models) {
            try {
                val entered = names[discovered.id]
                val label = when {
                    // A blank entered name falls back to the key's display name, the same as a
                    // missing one.
                    entered != null -> entered.trim().ifBlank { discovered.displayName() }
                    else -> discovered.displayName()
                }
                val saved = m.importKey(discovered.data, label)
                // A non-null return from importKey counts as already saved, and null counts as a
                // new import. A thrown exception counts as neither, so the number of failures is
                // the list size minus both counters.
                if (saved != null) skipped++ else imported++
            } catch (e: Exception) {
                Log.e("KeysViewModel", "Save of discovered ${discovered.rpId} failed", e)
            }
        }
        // With 3 keys, 1 imported and 2 already saved, the third branch gives "Imported 1, already
        // saved 2, failed 0". An empty list matches the first branch, because 0 imported equals
        // the size of 0.
        m.errorState.value = when {
            imported == models.size ->
                "Imported $imported resident SSH key${if (imported == 1) "" else "s"}"

            skipped > 0 && imported == 0 ->
                "Already saved: $skipped key${if (skipped == 1) "" else "s"}"

            skipped > 0 ->
                "Imported $imported, already saved $skipped, failed ${models.size - imported - skipped}"

            else ->
                "Imported $imported of ${models.size} keys; check log for failures"
        }
    }

    private suspend fun setPermissions() {
        val viewModel = sftp!!
        val selectedEntries = sftpList!!
        viewModel.isBusy.value = true
        val failures = mutableListOf<String>()
        var succeeded = 0
        for (entry in selectedEntries) {
            try {
                viewModel.chmod(entry, count)
                succeeded++
            } catch (e: UnsupportedOperationException) {
                // An unsupported backend would fail the same way for every entry, so the loop
                // stops after the first such failure.
                failures.add("${entry.name}: permissions not supported on this backend")
                break
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the generic catch below does not swallow it and
                // keep looping.
                throw e
            } catch (e: Exception) {
                Log.e("SftpViewModel", "chmod failed for ${entry.path}", e)
                failures.add("${entry.name}: ${e.message ?: e.javaClass.simpleName}")
            }
        }
        // Refresh once after all entries are processed.
        viewModel.refresh()
        // If 3 entries all succeed, the status reads "Permissions set on 3 items". Any failure
        // sends the message to errorMessage instead, with each failed name and its reason.
        if (failures.isEmpty()) {
            viewModel.statusMessage.value = "Permissions set on $succeeded item${if (succeeded != 1) "s" else ""}"
        } else {
            viewModel.errorMessage.value =
                "Applied $succeeded, failed ${failures.size}: ${failures.joinToString(", ")}"
        }
        viewModel.isBusy.value = false
        viewModel.clearSelection()
    }

    /** Stop Cage under the session lock, sending a stop command when it is still needed. */
    private suspend fun stopCage() {
        val session = desktop!!
        val listenAddr = arg!!
        val sessionLock = session.mutex
        // The lock is taken before the try, so the unlock in finally runs only once the lock is
        // actually held.
        sessionLock.lock()
        try {
            // When tryStop returns false, a cage-stop command carrying count is sent to the same
            // listen address.
            if (!session.tryStop(listenAddr)) {
                session.commandRunner.execute(listenAddr, listOf("cage-stop $count"))
            }
        } finally {
            sessionLock.unlock(null)
        }
    }
}
