package unnamed

/** An SFTP request that succeeded, with the reply's value (a handle, attributes, data, a path or Unit). */
data class SftpSuccess(@JvmField val value: Any?) : FileResult

/** An SFTP reply of a type the request does not expect, or one that could not be parsed. */
data class SftpFailure(@JvmField val message: String) : FileResult, SftpResponse

/** An SFTP DATA reply whose bytes do not hold what its length says. */
class SftpDataException(message: String) : java.io.IOException(message)

/** The cause given to requests still waiting when the SFTP writer closes. */
class WriterClosedException(message: String) : java.io.IOException(message)

/** A length read at [path] in [reader] asks for more bytes than remain. */
class InsufficientDataException(value: Any?, reader: BinaryBuffer?, path: String, kind: Byte) :
    RuntimeException("$path: length $value exceeds the bytes left" + (reader?.let { " (${it.buffer.remaining()} at pos ${it.buffer.position()})" } ?: ""))

/** An SFTP reply too short for the fields its type carries. */
class MalformedReplyException(message: String) : RuntimeException(message)

/** The SFTP string reader under the name the SFTP channel's Kotlin code calls (MathUtils.readString). */
fun readSftpString(what: String, buffer: java.nio.ByteBuffer): ByteArray = MathUtils.readString(what, buffer)
