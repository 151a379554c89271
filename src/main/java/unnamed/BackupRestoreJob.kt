/*
 * Runs one of four backup operations against the settings view model, chosen by a mode byte. Mode
 * 0 calls backupAsync and returns its result. Mode 1 wraps mode 0: it marks the sync as running,
 * reruns this job with mode 0 on the IO dispatcher, and turns the result or failure into a state
 * the screen shows. Mode 2 calls pushAsync, and any other mode exports. Only mode 0 returns a
 * value; the other modes return Unit.
 */
package unnamed

import javax.crypto.AEADBadTagException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupRestoreJob(
    private val store: SettingsViewModel,
    private val backupName: String,
    private val password: String,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Any? {

    /** The settings screen's launch of the job (ScreenContentLambda5); the continuation comes when it runs. */
    constructor(
        store: SettingsViewModel,
        backupName: String,
        password: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        mode: Byte,
    ) : this(store, backupName, password, mode)

    /**
     * The scope is ignored, so the function-type entry point and a direct call both reach the same
     * mode switch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        when (mode.toInt()) {
            0 -> return store.backupRepository.backupAsync(
                backupName, store.backupFileName.value, password
            )

            1 -> {
                store.backupSyncState.value = BackupSyncRunning
                try {
                    // Mode 0 has to return a BackupResult here. If it returns anything else, the
                    // cast throws, and the generic catch below reports that as a sync failure.
                    val result = withContext(Dispatchers.IO) {
                        BackupRestoreJob(
                            store, backupName, password, 0
                        )()
                    } as BackupResult
                    // With 12 items and 2 errors, the label reads "Restored 12 items (2 errors)".
                    // The suffix is left off when the error list is empty.
                    val label = buildString {
                        append("Restored ${result.count} items")
                        if (result.errors.isNotEmpty()) append(" (${result.errors.size} errors)")
                    }
                    store.backupSyncState.value = BackupSyncDone(label)
                } catch (e: AEADBadTagException) {
                    // A failed authentication tag during decryption is reported as a wrong
                    // password. This handler must come before the general Exception catch, or that
                    // catch would take the case.
                    store.backupSyncState.value = BackupSyncFailed(
                        "Wrong password"
                    )
                } catch (e: Exception) {
                    // If the exception has no message, the state shows the exception's simple
                    // class name followed by "(no message)".
                    store.backupSyncState.value = BackupSyncFailed(
                        "Backup sync failed: ${e.message ?: e::class.java.simpleName + " (no message)"}"
                    )
                }
            }

            2 -> store.backupRepository.pushAsync(
                backupName, store.backupFileName.value, password
            )

            else -> store.backupExporter.export(backupName, password)
        }
        return Unit
    }
}
