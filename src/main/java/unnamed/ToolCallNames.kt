package unnamed

import java.util.UUID

/** The MCP tool providers under the name ToolCallCoroutine's tool constructor takes them by (variants 1 and 5). */
typealias RecordingManager = McpToolProvider

/**
 * The new sync job's id of the sync-job tool (ToolCallCoroutine imports it as IdGenerator; main's IdGenerator is
 * WorkManager's job-id generator over its WorkDatabase, another class).
 */
object SyncJobIds {
    /** A fresh random UUID string. */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}
