package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * Resumes the pending transfers: counts them, waits for them, reports the
 * outcome and always clears the running, busy and progress state afterwards.
 */
private suspend fun SftpViewModel.runPendingResume() {
    busyFlow.value = true
    runningFlag.set(true)
    job = null
    resetState()

    try {
        val total = withContext(Dispatchers.IO) {
            discoveryStore.getPendingResumeDirs().size
        }
        val pending = withContext(Dispatchers.IO) { clearState() }
        // Entries returned by clearState count toward the total and as already resumed: 4
        // directories plus 2 gives 6, with 2 done.
        pendingTotal.set(total + pending)
        resumedCount.set(pending)
        progressFlow.value = TransferProgress(
            currentFile = "Resuming: $total pending…",
            filesDone   = 0L,
            filesTotal  = 0L,
            indeterminate = false
        )

        awaitPending()

        val stillRemaining = withContext(Dispatchers.IO) { discoveryStore.getPendingResumeDirs().size }
        val doneFiles      = withContext(Dispatchers.IO) { discoveryStore.getRememberedThisSessionCount() }
        resumeStatusFlow.value = if (stillRemaining > 0)
            "Resumed $doneFiles — $stillRemaining still pending"
        else
            "Resume complete: $doneFiles files"
        // Remembered entries are kept while anything is still pending.
        if (stillRemaining == 0) withContext(Dispatchers.IO) { discoveryStore.clearRemembered() }
        finishResume()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Resume failed", e)
        errorFlow.value = "Resume failed: ${e.message}"
    } finally {
        // Runs after success and failure alike, so the flags never stay set.
        runningFlag.set(false)
        busyFlow.value = false
        progressFlow.value = null
        releaseResources()
    }
}
