package unnamed

import java.io.InputStream

/**
 * Partial: the Files tab's root backend over [delegate], with the stream open the loopback stream
 * server uses. The first commit's whole class (every file operation) waits in src/unbuilt.
 */
class RootPathResolver(@JvmField val delegate: RootFileTransfer) {
    /** A stream of [path] from byte [offset] on, read through the root daemon. */
    @Suppress("RedundantSuspendModifier")
    suspend fun createPacket(offset: Long, path: String): InputStream = ChunkedInputStream(offset, delegate, path)

    val label: String get() = "Root"
}
