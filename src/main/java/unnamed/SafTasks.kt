package unnamed

import android.database.Cursor
import android.provider.DocumentsContract
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private fun ContentFileSystem.idOf(path: String): String = resolveDocumentId(path) ?: throw FileNotFoundException(path)

/** Drops [path] and all below it from [fs]'s path to document id cache. */
private fun ContentFileSystem.forget(path: String) {
    documentIds.keys.removeIf { it == path || (it as String).startsWith("$path/") }
}

/** The children of a folder of a SAF tree by document id: id, name, MIME type, size, time (ContentFileSystem's child lookup). */
class DocumentFunction(private val fs: ContentFileSystem, kind: Byte) : (String) -> Cursor? {
    override fun invoke(documentId: String): Cursor? = fs.context.contentResolver.query(
        DocumentsContract.buildChildDocumentsUriUsingTree(fs.rootUri, documentId), COLUMNS, null, null, null,
    )

    private companion object {
        val COLUMNS = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
    }
}

/**
 * ContentFileSystem's document calls on path [path]: kind 0 makes the folder (and its parents),
 * 1 tells whether it exists, 2 makes an empty file, 3 deletes it, 4 lists its entries.
 */
class SafDocumentOperation private constructor(
    private val fs: ContentFileSystem,
    private val path: String,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    constructor(path: String, fs: ContentFileSystem, completion: Continuation<*>?, kind: Byte) : this(fs, path, kind)

    constructor(fs: ContentFileSystem, path: String, completion: Continuation<*>?, kind: Byte) : this(fs, path, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val normal = PathUtils.normalizePath(path)
        return when (kind.toInt()) {
            0 -> fs.ensureDirectory(normal).let { Unit }
            1 -> fs.resolveDocumentId(normal) != null
            2 -> fs.resolveOrCreateFile(normal).let { Unit }
            3 -> {
                if (!DocumentsContract.deleteDocument(fs.context.contentResolver, fs.documentUri(fs.idOf(normal)))) {
                    throw IOException("Could not delete $normal")
                }
                fs.forget(normal)
            }
            else -> list(normal)
        }
    }

    private fun list(normal: String): List<SftpEntry> {
        val cursor = fs.childLookup.invoke(fs.idOf(normal)) ?: throw FileNotFoundException(normal)
        val entries = ArrayList<SftpEntry>()
        cursor.use {
            while (it.moveToNext()) {
                val name = it.getString(1) ?: continue
                val child = if (normal == "/") "/$name" else "$normal/$name"
                fs.documentIds[child] = it.getString(0)
                val mime = it.getString(2) ?: ""
                val isDir = mime == DocumentsContract.Document.MIME_TYPE_DIR
                entries.add(SftpEntry(
                    name, child, isDir, if (isDir || it.isNull(3)) 0L else it.getLong(3),
                    if (it.isNull(4)) 0L else it.getLong(4) / 1000L, "", if (isDir) "" else mime,
                ))
            }
        }
        return entries
    }
}

/**
 * ContentFileSystem's transfers: kind 2 opens [path] as a stream from [offset], 3 moves [path] to
 * [target] (another folder, another name or both), 4 writes [bytes] to [path], replacing it.
 */
class SafTransfer private constructor(
    private val fs: ContentFileSystem,
    private val path: String,
    private val target: String?,
    private val bytes: ByteArray?,
    private val offset: Long,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    constructor(fs: ContentFileSystem, path: String, offset: Long, completion: Continuation<*>?, kind: Byte) :
        this(fs, path, null, null, offset, kind)

    constructor(kind: Byte, completion: Continuation<*>?, target: String, fs: ContentFileSystem, source: String) :
        this(fs, source, target, null, 0L, kind)

    constructor(kind: Byte, completion: Continuation<*>?, fs: ContentFileSystem, bytes: ByteArray, path: String) :
        this(fs, path, null, bytes, 0L, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        2 -> open()
        3 -> move(PathUtils.normalizePath(path), PathUtils.normalizePath(target!!))
        else -> {
            val uri = fs.resolveOrCreateFile(PathUtils.normalizePath(path))
            (fs.context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("Cannot open $path"))
                .use { it.write(bytes!!) }
        }
    }

    private fun open(): InputStream {
        val input = fs.context.contentResolver.openInputStream(fs.documentUri(fs.idOf(path)))
            ?: throw IOException("Cannot open $path")
        var remaining = offset
        while (remaining > 0L) {
            val skipped = input.skip(remaining)
            if (skipped <= 0L) {
                input.close()
                throw IOException("Cannot seek to $offset in $path")
            }
            remaining -= skipped
        }
        return input
    }

    private fun move(from: String, to: String) {
        val resolver = fs.context.contentResolver
        var uri = fs.documentUri(fs.idOf(from))
        val fromParent = from.substringBeforeLast('/').ifEmpty { "/" }
        val toParent = to.substringBeforeLast('/').ifEmpty { "/" }
        if (fromParent != toParent) {
            uri = DocumentsContract.moveDocument(
                resolver, uri, fs.documentUri(fs.idOf(fromParent)), fs.documentUri(fs.idOf(toParent)),
            ) ?: throw IOException("Could not move $from")
        }
        val name = to.substringAfterLast('/')
        if (name != from.substringAfterLast('/')) {
            uri = DocumentsContract.renameDocument(resolver, uri, name) ?: throw IOException("Could not rename $from")
        }
        fs.forget(from)
        fs.documentIds[to] = DocumentsContract.getDocumentId(uri)
    }
}
