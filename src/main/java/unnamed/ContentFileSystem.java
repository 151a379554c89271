/*
 * Exposes a Storage Access Framework document tree as a path-based StorageBackend, mapping
 * slash-separated paths to document ids. Each interface method wraps a task object (SafTransfer or
 * SafDocumentOperation, told apart by a kind byte) and runs it on the IO dispatcher through
 * withContext. Path lookup goes through resolveDocumentId, which fills the shared documentIds
 * cache from child listings. The two create helpers add the ids of the documents they make to that
 * same cache. The cache starts with "/" mapped to the tree's root document id.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentFileSystem implements StorageBackend {
    public final Context context;
    public final Uri rootUri;
    public final String rootDocumentId;
    /**
     * Cache from path to document id, shared by every operation and written by lookups and
     * creations; as a ConcurrentHashMap it can be read and written by tasks running at once on IO
     * threads.
     */
    public final ConcurrentHashMap documentIds;
    /**
     * Invoked with a directory's document id, it returns a Cursor over that directory's children,
     * or null; resolveDocumentId reads the id from column 0 and the display name from column 1.
     */
    public final DocumentFunction childLookup;

    public ContentFileSystem(Context context, Uri uri) {
        this.context = context;
        this.rootUri = uri;
        // The tree URI's own document id is the root from which every path is resolved.
        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        this.rootDocumentId = treeDocumentId;
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        concurrentHashMap.put("/", this.rootDocumentId);
        this.documentIds = concurrentHashMap;
        this.childLookup = new DocumentFunction(this, (byte) 4);
    }

    @Override
    public final Object move(String source, String target, ContinuationFrame continuation) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        Object withContext = CoroutineLauncher.withContext(IoScheduler.io, new SafTransfer((byte) 3, null, target, this, source), continuation);
        // A suspended call returns the suspension marker so the caller waits; otherwise the task's
        // result is replaced by Unit, as in the other methods that return nothing.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : UnitHolder.INSTANCE;
    }

    @Override
    public final Object list(String str, ContinuationFrame continuation) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        return CoroutineLauncher.withContext(IoScheduler.io, new SafDocumentOperation(str, this, null, (byte) 4), continuation);
    }

    @Override
    public final Object openStream(long offset, ContinuationFrame continuation, String str) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        return CoroutineLauncher.withContext(IoScheduler.io, new SafTransfer(this, str, offset, null, (byte) 2), continuation);
    }

    @Override
    public final Object delete(String str, ContinuationFrame continuation) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        return CoroutineLauncher.withContext(IoScheduler.io, new SafDocumentOperation(this, str, null, (byte) 3), continuation);
    }

    @Override
    public final Object write(ContinuationFrame continuation, String str, byte[] bArr) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        Object withContext = CoroutineLauncher.withContext(IoScheduler.io, new SafTransfer((byte) 4, null, this, bArr, str), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : UnitHolder.INSTANCE;
    }

    @Override
    public final String getLabel() {
        return "Folder";
    }

    @Override
    public final Object createFile(String str, ContinuationFrame continuation) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        Object withContext = CoroutineLauncher.withContext(IoScheduler.io, new SafDocumentOperation(this, str, null, (byte) 2), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : UnitHolder.INSTANCE;
    }

    @Override
    public final Object createDirectory(ContinuationFrame continuation, String str, boolean recursive) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        Object withContext = CoroutineLauncher.withContext(IoScheduler.io, new SafDocumentOperation(str, this, null, (byte) 0), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : UnitHolder.INSTANCE;
    }

    @Override
    public final Object exists(String str, ContinuationFrame continuation) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        return CoroutineLauncher.withContext(IoScheduler.io, new SafDocumentOperation(str, this, null, (byte) 1), continuation);
    }

    /**
     * Returns the URI of the document at the path, creating an empty file in an existing parent
     * directory when none is found. The parent is not created here: if it does not resolve, a
     * FileNotFoundException names the parent path.
     */
    public final Uri resolveOrCreateFile(String str) throws IOException {
        String resolveDocumentId = resolveDocumentId(str);
        if (resolveDocumentId != null) {
            return documentUri(resolveDocumentId);
        }
        // An empty parent, as from a path whose only '/' is the leading one, stands for the root.
        String parent = StringSplits.substringBeforeLast(str, '/', str);
        if (parent.length() == 0) {
            parent = "/";
        }
        String substringAfterLast = StringSplits.substringAfterLast(str, '/', str);
        String resolveDocumentId2 = resolveDocumentId(parent);
        if (resolveDocumentId2 == null) {
            throw new FileNotFoundException(parent);
        }
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri documentUri = documentUri(resolveDocumentId2);
        // The extension is the text after the last '.' in the name, lowercased with Locale.ROOT;
        // e.g. "Clip.MKV" gives "mkv", and a name with no extension keeps the octet-stream type.
        String extension = StringSplits.substringAfterLast(substringAfterLast, '.', "").toLowerCase(Locale.ROOT);
        int length = extension.length();
        String mimeType = "application/octet-stream";
        // The platform MimeTypeMap is asked first, and the switch is consulted only when it
        // returns null; an extension found in neither keeps application/octet-stream.
        if (length != 0) {
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeTypeFromExtension != null) {
                mimeType = mimeTypeFromExtension;
            } else {
                // Fallbacks for media types the platform map may not know
                switch (extension) {
                    case "ts":
                        mimeType = "video/mp2t";
                        break;
                    case "aac":
                        mimeType = "audio/aac";
                        break;
                    case "avi":
                        mimeType = "video/x-msvideo";
                        break;
                    case "m4a":
                        mimeType = "audio/aac";
                        break;
                    case "m4v":
                        mimeType = "video/mp4";
                        break;
                    case "mkv":
                        mimeType = "video/x-matroska";
                        break;
                    case "mp3":
                        mimeType = "audio/mpeg";
                        break;
                    case "mp4":
                        mimeType = "video/mp4";
                        break;
                    case "mov":
                        mimeType = "video/quicktime";
                        break;
                    case "oga":
                        mimeType = "audio/ogg";
                        break;
                    case "ogg":
                        mimeType = "audio/ogg";
                        break;
                    case "wav":
                        mimeType = "audio/wav";
                        break;
                    case "flac":
                        mimeType = "audio/flac";
                        break;
                    case "opus":
                        mimeType = "audio/opus";
                        break;
                    case "webm":
                        mimeType = "video/webm";
                        break;
                    default:
                        break;
                }
            }
        }
        // The new id is cached under the path as passed in, so a later lookup whose normalized
        // path equals it skips the directory listing.
        Uri createDocument = DocumentsContract.createDocument(contentResolver, documentUri, mimeType, substringAfterLast);
        if (createDocument != null) {
            String documentId = DocumentsContract.getDocumentId(createDocument);
            if (documentId != null) {
                this.documentIds.put(str, documentId);
            }
            return createDocument;
        }
        // A null URI from createDocument is reported through Failures.raise; the null return
        // follows that call.
        Failures.raise("Cannot create ".concat(str));
        return null;
    }

    /**
     * Builds a document URI inside the tree of rootUri, so the document is reached through that
     * tree URI rather than on its own.
     */
    public final Uri documentUri(String str) {
        return DocumentsContract.buildDocumentUriUsingTree(this.rootUri, str);
    }

    /**
     * Returns the document id of the directory at the path, creating it and any absent ancestors
     * first. It recurses on the parent before creating the last segment, so "/a/b" with neither
     * present creates "a" under the root and then "b" under "a", caching both ids.
     */
    public final String ensureDirectory(String str) throws IOException {
        if (str.equals("/")) {
            return this.rootDocumentId;
        }
        String resolveDocumentId = resolveDocumentId(str);
        if (resolveDocumentId != null) {
            return resolveDocumentId;
        }
        String parent = StringSplits.substringBeforeLast(str, '/', str);
        String parentPath = parent.length() != 0 ? parent : "/";
        String substringAfterLast = StringSplits.substringAfterLast(str, '/', str);
        String parentId = ensureDirectory(parentPath);
        Uri createDocument = DocumentsContract.createDocument(this.context.getContentResolver(), documentUri(parentId), "vnd.android.document/directory", substringAfterLast);
        if (createDocument != null) {
            String documentId = DocumentsContract.getDocumentId(createDocument);
            if (documentId != null) {
                this.documentIds.put(str, documentId);
                return documentId;
            }
            // The create call succeeded but its URI gave no document id; this case is reported
            // apart from a failed create.
            Failures.raise("Could not resolve created ".concat(str));
            return null;
        }
        Failures.raise("Could not create ".concat(str));
        return null;
    }

    /**
     * Walks the path one segment at a time from the root and returns the document id, or null when
     * a segment has no matching child. A prefix already in the cache is taken from it. Otherwise
     * the current directory is listed once and every child found is cached, so later lookups of
     * its siblings need no listing.
     */
    public final String resolveDocumentId(String str) throws IOException {
        String normalizePath = PathUtils.normalizePath(str);
        ConcurrentHashMap concurrentHashMap = this.documentIds;
        String str2 = (String) concurrentHashMap.get(normalizePath);
        if (str2 != null) {
            return str2;
        }
        // Falls back to the field when the "/" entry is absent from the cache.
        String currentId = (String) concurrentHashMap.get("/");
        if (currentId == null) {
            currentId = this.rootDocumentId;
        }
        ArrayList arrayList = new ArrayList();
        // Empty parts, as produced by doubled or leading slashes, are dropped from the segment
        // list.
        for (Object obj : StringSplits.splitOn(StringSplits.trimEnd(normalizePath, '/'), new char[]{'/'}, 0, 6)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        String currentPath = "/";
        // An empty segment list skips the loop, and the root id is returned.
        for (Object segmentObj : arrayList) {
            String segment = (String) segmentObj;
            String joinPath = currentPath.equals("/") ? TextJoin.joinPath("/", segment) : currentPath + "/" + segment;
            String knownId = (String) concurrentHashMap.get(joinPath);
            if (knownId != null) {
                currentPath = joinPath;
                currentId = knownId;
                continue;
            }
            // Lists the children of the current directory and caches every entry found
            Cursor cursor = (Cursor) this.childLookup.invoke(currentId);
            if (cursor != null) {
                // Cleared before the scan, so a directory with no child of this name makes the
                // lookup return null; if several children share the name, the last one read wins.
                currentId = null;
                try {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        // Rows whose name is null are skipped and not cached.
                        if (string == null) {
                            continue;
                        }
                        String string2 = cursor.getString(0);
                        concurrentHashMap.put(currentPath.equals("/") ? "/" + string : currentPath + "/" + string, string2);
                        if (string.equals(segment)) {
                            currentId = string2;
                        }
                    }
                } catch (Throwable e) {
                    // A failure while reading closes the cursor, keeping the exception, and then
                    // rethrows it.
                    CloseHelpers.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
                if (currentId != null) {
                    currentPath = joinPath;
                    continue;
                }
            }
            // Reached when the listing cursor is null or no child matched the segment.
            return null;
        }
        return currentId;
    }
}
