package unnamed

import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The names SftpClient3 is written against.

/** What an SFTP client runs over (the SSH channel or session its subsystem was opened on); closed with the client. */
typealias FileSystemOps = AutoCloseable

/** An SFTP handle (HANDLE reply's string) as the client's read, write, readdir and close requests take it. */
typealias CopyCoroutine = ByteArrayKey2

/** An open SFTP session: closing it ends the session and the connection under it. */
interface SftpProtocol : Closeable

/** The failure requests still waiting get when their SFTP session closes. */
class SftpSessionException(message: String) : IOException(message)

/**
 * A transfer's progress callback (bytes done, bytes in all) that reports nowhere: kind 25, the
 * default where a caller passes none.
 */
class SftpCallbacks(@JvmField val kind: Byte) : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) = Unit
}

/**
 * Parses the bytes after the request id of a reply that is not STATUS (STATUS replies reach the
 * caller unparsed), by the request it answers (the kinds of SftpResultMapper's SFTP cases): 6
 * (CLOSE) and 9 (requests answered by a status) take any other reply as success, OK; 8 (STAT)
 * checks an ATTRS block; 11 (READDIR) checks a NAME list; 12 and 14 (READ) take DATA's string.
 * A reply too short for its fields throws MalformedReplyException.
 */
class SftpReplyParser(@JvmField val kind: Byte) : (ByteArray) -> SftpResponse {
    /** The READ parser (kind 14), whatever [other] is. */
    @Suppress("UNUSED_PARAMETER")
    constructor(other: SftpReplyParser) : this(14.toByte())

    override fun invoke(payload: ByteArray): SftpResponse {
        val buffer = ByteBuffer.wrap(payload)
        return try {
            when (kind.toInt()) {
                6, 9 -> SftpStatusReply(0, "")
                8 -> {
                    skipAttrs(buffer)
                    SftpPayload(105, payload)
                }
                11 -> {
                    repeat(buffer.int) {
                        readSftpString("SFTP file name", buffer)
                        readSftpString("SFTP long name", buffer)
                        skipAttrs(buffer)
                    }
                    SftpPayload(104, payload)
                }
                12, 14 -> SftpPayload(103, readSftpString("SFTP data", buffer))
                else -> throw IllegalArgumentException("No SFTP reply parser of kind $kind")
            }
        } catch (e: java.nio.BufferUnderflowException) {
            throw MalformedReplyException("Truncated SFTP reply")
        }
    }

    /** An ATTRS block (version 3): flags, then size, uid/gid, permissions, times and extensions as flagged. */
    private fun skipAttrs(buffer: ByteBuffer) {
        val flags = buffer.int
        if (flags and 1 != 0) buffer.long
        if (flags and 2 != 0) { buffer.int; buffer.int }
        if (flags and 4 != 0) buffer.int
        if (flags and 8 != 0) { buffer.int; buffer.int }
        if (flags and 0x80000000.toInt() != 0) {
            repeat(buffer.int) {
                readSftpString("SFTP extension type", buffer)
                readSftpString("SFTP extension data", buffer)
            }
        }
    }
}

/**
 * SftpClient3's close step, kind 10: moves the runner's state machine to Closed (runner state
 * CLOSED), where no request or reply is taken.
 */
class SessionCloseTask(
    private val client: SftpClient3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> {
                val runner = client.runner
                // Under the runner's lock, so a step being taken finishes first.
                runner.mutex.withLock {
                    runner.scope.runIn(SftpCloseEvent)
                }
            }
            else -> throw IllegalArgumentException("No SFTP session task of kind $kind")
        }
    }
}
