package unnamed

/** A failure of the SSH transport's byte stream: a packet that does not authenticate, a socket not connected. */
open class SocketException2(message: String?, cause: Throwable?) : SshException(message, cause)
