package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [entry] as the Files tab shows it. */
private fun SmbFileEntry.toSftpEntry() = SftpEntry(name, path, isDirectory, size, modifiedTime, permissions)

private val RemoteSourceAdapter.smb: SmbSession get() = source as SmbSession

/** RemoteSourceAdapter's SMB rename of [from] to [to], or (kind 13) its write of [bytes] to [path]. */
class IoTask private constructor(
    private val adapter: RemoteSourceAdapter,
    private val from: String,
    private val to: String?,
    private val bytes: ByteArray?,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(adapter: RemoteSourceAdapter, from: String, to: String, completion: Continuation<*>?) :
        this(adapter, from, to, null, Unit)

    constructor(bytes: ByteArray, adapter: RemoteSourceAdapter, path: String, completion: Continuation<*>?, kind: Int) :
        this(adapter, path, null, bytes, Unit)

    override suspend fun invoke(scope: CoroutineScope) {
        if (bytes != null) adapter.smb.upload(bytes.inputStream(), from, bytes.size.toLong()) {}
        else adapter.smb.rename(from, to!!)
    }
}

/** RemoteSourceAdapter's SMB reads: the entry at [path], or (kind 0) its folder's entries, or (kind 1) its bytes. */
class SmbReadTask<T> private constructor(
    private val adapter: RemoteSourceAdapter,
    private val path: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {
    constructor(path: String, adapter: RemoteSourceAdapter, completion: Continuation<*>?) : this(adapter, path, -1)

    constructor(adapter: RemoteSourceAdapter, path: String, completion: Continuation<*>?, kind: Int) : this(adapter, path, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = when (kind) {
        0 -> adapter.smb.listFiles(path).map { it.toSftpEntry() }
        1 -> adapter.smb.open(0L, path).use { it.readBytes() }
        else -> adapter.smb.stat(path).toSftpEntry()
    } as T
}

/** RemoteSourceAdapter's SMB read of the first [limit] bytes of [path]. */
class SizedReadTask(
    private val adapter: RemoteSourceAdapter,
    private val path: String,
    private val limit: Long,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray =
        adapter.smb.open(0L, path).use { input ->
            val out = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(65536)
            while (out.size() < limit) {
                val n = input.read(buffer, 0, minOf(buffer.size.toLong(), limit - out.size()).toInt())
                if (n < 0) break
                out.write(buffer, 0, n)
            }
            out.toByteArray()
        }
}

/** RemoteSourceAdapter's SMB folder made at [path], or its removal of [path] (with what it holds when [recursive]). */
class SmbWriteTask private constructor(
    private val adapter: RemoteSourceAdapter,
    private val path: String,
    private val recursive: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    constructor(path: String, adapter: RemoteSourceAdapter, completion: Continuation<*>?) : this(adapter, path, null)

    constructor(adapter: RemoteSourceAdapter, path: String, recursive: Boolean, completion: Continuation<*>?) :
        this(adapter, path, recursive as Boolean?)

    override suspend fun invoke(scope: CoroutineScope) {
        if (recursive == null) adapter.smb.mkdir(path) else adapter.smb.delete(path, recursive)
    }
}
