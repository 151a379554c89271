package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class ConnectionLogRepository @Inject constructor(
    private val database: ConnectionLogDatabase,
    private val settings: AppSettingsStore,
) {
    /**
     * Log a connection event when connection logging is enabled. Database
     * errors are logged and the event is dropped.
     */
    suspend fun logEvent(
        profileId: String,
        status: ConnectionStatus2,
        durationMs: Long = 0,
        details: String? = null,
        verboseLog: String? = null,
    ) {
        // The setting is read on every call, so toggling it applies to the next event. While it is
        // disabled, events are discarded.
        if (!settings.connectionLoggingEnabled.first()) return
        try {
            database.insert(
                ConnectionLog(
                    0L,
                    System.currentTimeMillis(),
                    durationMs,
                    status,
                    profileId,
                    details,
                    verboseLog,
                )
            )
        } catch (e: Exception) {
            // DB error shouldn't crash the caller
            android.util.Log.w("ConnectionLogRepository", "logEvent dropped for profileId=$profileId: ${e.message}")
        }
    }

    fun observeConnectionLogs(): Flow<List<ConnectionLog>> =
        database.observeAll()

    companion object {
        /** observeConnectionLogs() in the static form MonitorViewModel calls. */
        @JvmStatic
        fun observeConnectionLogs(repository: ConnectionLogRepository): Flow<List<ConnectionLog>> =
            repository.observeConnectionLogs()
    }
}
