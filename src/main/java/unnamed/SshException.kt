package unnamed

import java.nio.BufferUnderflowException

/** A failure of the SSH protocol: malformed input or a broken connection. */
open class SshException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /** The kind of failure the code gives it (6: a reply that answers nothing pending); 0 when none is given. */
    @JvmField var kind: Int = 0

    constructor(message: String?, cause: Throwable?, kind: Int) : this(message, cause) {
        this.kind = kind
    }
}

/** The connection's byte stream or packet layer failed. */
class TransportException(message: String?, cause: Throwable?) : SshException(message, cause)

/** A field of a received packet is out of range. */
class SshFormatException(value: Int, reader: BinaryBuffer?, path: String) :
    SshException("$path: value $value out of range" + (reader?.let { " at pos ${it.buffer.position()}" } ?: ""), null)

/**
 * The SSH failure behind a parse error: this exception when it is one, a wire structure's
 * validation or underflow error as an SshException, or an SshException among its causes.
 */
fun RuntimeException.sshExceptionCause(): SshException? {
    if (this is SshException) return this
    if (this is ValidationException || this is BufferUnderflowException) return SshException(message, this)
    var cause = this.cause
    while (cause != null) {
        if (cause is SshException) return cause
        cause = cause.cause
    }
    return null
}
