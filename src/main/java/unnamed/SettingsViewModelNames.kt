package unnamed

import android.content.Context
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * SettingsViewModel's names for the singletons its factory builds it from: the backup push
 * (binding 132) and the agent audit log's DAO.
 */
typealias BackupRepository = BackupPusher
typealias AgentAuditEventDao = AuditEventDao

/** How many agent audit events are stored; emits again whenever agent_audit_events changes. */
fun AuditEventDao.observeCount(): Flow<Int> =
    createFlow(database, false, arrayOf("agent_audit_events")) { connection ->
        connection.prepare("SELECT COUNT(*) FROM agent_audit_events").use { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

/** Whether the app lock's prompt can run on this device (BiometricAuthenticator.checkAvailability). */
fun BiometricAuthenticator.checkAvailability(context: Context): BiometricStatus =
    BiometricAuthenticator.checkAvailability(context)

/** The MCP tools' state the settings screen lists (the repository's tool state). */
val McpDisabledToolsRepository.tools: StateFlow<Set<String>>
    get() = disabledToolsState
