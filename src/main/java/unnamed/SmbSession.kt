package unnamed

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File as SmbFile
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumSet
import javax.net.SocketFactory

/**
 * A connection to one SMB share (smbj): [host]:[port], signed in as [user] (a blank user signs in
 * as guest) in [domain]. Paths are share-relative with "/" between names. [connect] opens it;
 * the calls block.
 */
open class SmbSession(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val share: String,
    @JvmField val user: String,
    private val password: String,
    @JvmField val domain: String,
    private val socketFactory: SocketFactory? = null,
) {
    private var client: SMBClient? = null
    private var connection: Connection? = null
    private var session: Session? = null
    private var disk: DiskShare? = null

    val isConnected: Boolean get() = disk?.isConnected == true

    @Synchronized
    fun connect() {
        val config = SmbConfig.builder().apply { socketFactory?.let { withSocketFactory(it) } }.build()
        val smb = SMBClient(config)
        try {
            val conn = smb.connect(host, port)
            val auth = if (user.isBlank()) AuthenticationContext.guest()
                else AuthenticationContext(user, password.toCharArray(), domain)
            val s = conn.authenticate(auth)
            disk = s.connectShare(share) as? DiskShare ?: throw IOException("$share is not a disk share")
            client = smb; connection = conn; session = s
        } catch (e: Exception) {
            smb.close()
            throw e
        }
    }

    private fun share(): DiskShare = disk ?: throw IllegalStateException("SMB not connected")

    private fun smbPath(path: String) = path.trim('/').replace('/', '\\')

    /** The entries of folder [path], "." and ".." left out. */
    fun listFiles(path: String): List<SmbFileEntry> {
        val dir = path.trimEnd('/')
        return share().list(smbPath(path)).filter { it.fileName != "." && it.fileName != ".." }.map {
            val isDir = it.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
            val readOnly = it.fileAttributes and FileAttributes.FILE_ATTRIBUTE_READONLY.value != 0L
            SmbFileEntry(
                it.fileName, "$dir/${it.fileName}", isDir, it.endOfFile,
                it.lastWriteTime.toEpochMillis() / 1000,
                (if (isDir) "d" else "-") + (if (readOnly) "r--r--r--" else "rw-rw-rw-"),
            )
        }
    }

    private fun openFile(path: String, write: Boolean): SmbFile = share().openFile(
        smbPath(path),
        EnumSet.of(if (write) AccessMask.GENERIC_WRITE else AccessMask.GENERIC_READ),
        null,
        SMB2ShareAccess.ALL,
        if (write) SMB2CreateDisposition.FILE_OVERWRITE_IF else SMB2CreateDisposition.FILE_OPEN,
        null,
    )

    /** A stream of file [path] from byte [offset] on; closing it closes the file. */
    fun open(offset: Long, path: String): InputStream {
        val file = openFile(path, false)
        return object : InputStream() {
            private var position = offset
            override fun read(): Int {
                val one = ByteArray(1)
                return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
            }
            override fun read(b: ByteArray, off: Int, len: Int): Int {
                if (len == 0) return 0
                val n = file.read(b, position, off, len)
                if (n <= 0) return -1
                position += n
                return n
            }
            override fun close() = file.close()
        }
    }

    /** Copies file [path] into [output], giving [onProgress] the bytes copied so far. */
    fun download(path: String, output: OutputStream, onProgress: (Long) -> Unit) {
        open(0L, path).use { input ->
            val buffer = ByteArray(65536)
            var done = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                done += n
                onProgress(done)
            }
        }
    }

    /** Writes [input] ([size] bytes) to [path], replacing it, giving [onProgress] the bytes written so far. */
    fun upload(input: InputStream, path: String, size: Long, onProgress: (Long) -> Unit) {
        openFile(path, true).use { file ->
            val buffer = ByteArray(65536)
            var done = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                file.write(buffer, done, 0, n)
                done += n
                onProgress(done)
            }
        }
    }

    /** Entry [path] (share-relative), as [listFiles] gives entries. */
    fun stat(path: String): SmbFileEntry {
        val info = share().getFileInformation(smbPath(path))
        val attributes = info.basicInformation.fileAttributes
        val isDir = attributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
        val readOnly = attributes and FileAttributes.FILE_ATTRIBUTE_READONLY.value != 0L
        val name = path.trimEnd('/').substringAfterLast('/').ifEmpty { "/" }
        return SmbFileEntry(
            name, path, isDir, info.standardInformation.endOfFile,
            info.basicInformation.lastWriteTime.toEpochMillis() / 1000,
            (if (isDir) "d" else "-") + (if (readOnly) "r--r--r--" else "rw-rw-rw-"),
        )
    }

    fun mkdir(path: String) = share().mkdir(smbPath(path))

    /** Removes file or folder [path]; a folder with entries only when [recursive]. */
    fun delete(path: String, recursive: Boolean) {
        if (share().folderExists(smbPath(path))) share().rmdir(smbPath(path), recursive) else share().rm(smbPath(path))
    }

    fun rename(from: String, to: String) {
        share().open(
            smbPath(from), EnumSet.of(AccessMask.DELETE, AccessMask.GENERIC_READ), null,
            SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null,
        ).use { it.rename(smbPath(to)) }
    }

    @Synchronized
    fun close() {
        try { disk?.close() } catch (_: Exception) {}
        try { session?.close() } catch (_: Exception) {}
        try { connection?.close() } catch (_: Exception) {}
        client?.close()
        disk = null; session = null; connection = null; client = null
    }
}
