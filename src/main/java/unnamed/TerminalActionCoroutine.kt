package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Partial: the rename of a tab's remote session (the first commit's task 1), as LambdaDispatcher kind 20
 * launches it in the view model's scope: [renameCommand] run over [session]; on success the tabs and records
 * attached to [oldName] follow to [newName] (TerminalViewModel.renameHostAcrossSessions), else the error
 * shows. The first commit's whole class (its other four tasks) waits in src/unbuilt.
 */
class TerminalActionCoroutine(
    private val viewModel: TerminalViewModel,
    private val session: SessionRecord,
    private val oldName: String,
    private val newName: String,
    private val renameCommand: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (scope as CoroutineScope).launch { renameSession(viewModel, session, oldName, newName, renameCommand) }
        return Unit
    }

    private suspend fun renameSession(viewModel: TerminalViewModel, session: SessionRecord, oldName: String, newName: String, renameCommand: String) {
        val err = viewModel.errorMessageFlow
        try {
            val rc = withContext(Dispatchers.IO) { session.exec(renameCommand) }
            val exit = rc.exitCode
            val stderr = rc.stderr
            if (exit == 0) { viewModel.renameHostAcrossSessions(session.label, oldName, newName); return }
            Log.w("TerminalViewModel", "renameAttachedSession failed: exit=" + exit + " stderr='" + stderr + "'")
            // A non-zero exit shows stderr, or the exit code when stderr is empty.
            err.value = if (stderr.isNullOrBlank()) "Rename failed (exit " + rc.exitCode + ")" else stderr
        } catch (e: Exception) {
            Log.e("TerminalViewModel", "renameAttachedSession failed", e)
            err.value = "Failed to rename session: " + e.message
        }
    }
}
