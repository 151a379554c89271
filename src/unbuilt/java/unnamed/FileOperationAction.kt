/*
 * Sends one file-system request over the stream client's connection. Operation 0 creates the
 * directory at path, 1 removes a file, and any other value removes a directory. Each response goes
 * through StreamClient.unwrap with a label naming the command and path.
 */
package unnamed

import java.nio.ByteBuffer

class FileOperationAction(
    private val manager: StreamClient,
    private val path: String,
    private val operation: Byte
) {
    suspend fun execute() {
        val protocol = manager.connection
        when (operation.toInt()) {
            0 -> {
                val nameBytes = path.toByteArray()
                val attrs = SftpAttributes.DEFAULT.writeFileAttributes()
                // Length-prefixed path followed by the encoded attributes
                val buffer = ByteBuffer.allocate(4 + nameBytes.size + attrs.size)
                // ByteBuffer writes big-endian by default, so "abc" is sent as 00 00 00 03
                // followed by its three bytes.
                buffer.putInt(nameBytes.size)
                buffer.put(nameBytes)
                buffer.put(attrs)
                val response = protocol.sendRequestSimple(14, buffer.array())
                StreamClient.unwrap(response, "mkdir $path")
            }
            1 -> {
                val response = protocol.requestStat(13, path)
                StreamClient.unwrap(response, "rm $path")
            }
            else -> {
                val response = protocol.requestStat(15, path)
                StreamClient.unwrap(response, "rmdir $path")
            }
        }
    }
}
