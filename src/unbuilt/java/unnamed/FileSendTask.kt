/*
 * Streams a local file to a path through the resolver, opening the file on each send call and
 * closing it once streaming finishes or throws.
 */
package unnamed

import java.io.File
import java.io.FileInputStream

class FileSendTask(
    val file: File,
    val client: RootPathResolver,
    val path: String,
    val request: SftpViewModel,
    val command: String,
    val offset: Long,
    val variant: Byte
) {
    suspend fun send() {
        FileInputStream(file).use { stream ->
            // variants 0..2 select call kinds 3..5
            client.streamDefault(path, stream, RootCall(request, command, offset, (variant +3).toByte()))
        }
    }
}
