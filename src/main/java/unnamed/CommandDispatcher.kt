package unnamed

import java.io.IOException

/**
 * Remote file I/O for the backup (start binding 134): a source's (a profile's) file backend as the
 * transport selector resolves it (TransportSelector.resolveTransport).
 */
class CommandDispatcher(private val resolveTransport: suspend (String) -> FileBackendResolution?) {
    constructor(transports: TransportSelector) : this(transports::resolveTransport)

    suspend fun writeFile(sourceId: String, path: String, bytes: ByteArray) {
        val backend = resolveTransport(sourceId)?.backend ?: throw IOException("No file backend for $sourceId")
        backend.writeFile(path, bytes)
    }

    suspend fun readFile(sourceId: String, path: String): ByteArray {
        val backend = resolveTransport(sourceId)?.backend ?: throw IOException("No file backend for $sourceId")
        return backend.readFile(path)
    }
}
