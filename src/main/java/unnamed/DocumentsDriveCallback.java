/*
 * Maps path-based RDP drive requests onto a Storage Access Framework document tree held by a
 * SafFileSystem. Each drive operation first normalizes the guest path. It then turns the path into
 * a document ID through resolveDocumentId, which walks the tree from the root and records every
 * path it sees in the shared pathToDocId cache. The work is then done through the store or
 * DocumentsContract. Operations that change the tree keep that cache in step: creation records the
 * new ID, while delete and rename drop the affected path and its descendants. Failures come back
 * as RdpDriveStatus values, or null from stat, instead of exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import sh.haven.rdp.DriveCallback;
import sh.haven.rdp.RdpDriveEntry;
import sh.haven.rdp.RdpDriveListResult;
import sh.haven.rdp.RdpDriveReadResult;
import sh.haven.rdp.RdpDriveStatus;
import sh.haven.rdp.RdpDriveWriteResult;

/**
 * {@link DriveCallback} adapter over a SAF document tree.
 */
public final class DocumentsDriveCallback implements DriveCallback, Closeable {
    /** The document store backing all queries. */
    public final SafFileSystem documentStore;

    /**
     * Path → document-ID cache, seeded with "/" → root and populated
     * incrementally as directories are enumerated.
     */
    public final ConcurrentHashMap<String, String> pathToDocId;

    /**
     * Seeding "/" lets root lookups hit the cache without any provider query.
     */
    public DocumentsDriveCallback(SafFileSystem documentStore) {
        this.documentStore = documentStore;
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("/", documentStore.rootDocumentId);
        pathToDocId = map;
    }

    /**
     * Converts a guest-side path into a normalized POSIX path rooted at "/".
     * Bare ("xrdp") and root-prefixed ("/xrdp") paths map to the same result.
     */
    public static String normalizePath(String guestPath) {
        // An empty path and "/" both mean the drive root.
        if (guestPath.length() == 0 || guestPath.equals("/")) {
            return "/";
        }
        // Only leading and trailing slashes are trimmed, so "//xrdp/docs/" becomes "/xrdp/docs"
        // and "///" becomes "/". Inner runs such as "a//b" stay as they are; resolveDocumentId
        // skips the empty segments they produce.
        return "/" + StringsKt.trim(guestPath, '/');
    }

    /**
     * Drops {@code rawPath} and all of its descendants from the path → document-ID cache.
     */
    public final void invalidatePath(String rawPath) {
        String normalized = normalizePath(rawPath);

        // Invalidating the root keeps only the "/" entry, so the root ID stays cached while
        // everything below it is forgotten.
        if (normalized.equals("/")) {
            pathToDocId.keySet().retainAll(Collections.singleton("/"));
            return;
        }

        // The trailing slash keeps siblings that share a prefix alive: invalidating "/docs"
        // removes "/docs/a" but not "/docs2".
        String prefix = normalized.concat("/");

        // Removing through the keySet view removes the whole mapping from the concurrent map.
        pathToDocId.keySet().removeIf(key -> key.equals(normalized) || key.startsWith(prefix));
    }

    /** Closes every held SAF descriptor and drops the document-ID cache. */
    @Override
    public final void close() {
        // This also removes the "/" entry; resolveDocumentId then falls back to the store's
        // rootDocumentId.
        pathToDocId.clear();
        documentStore.close();
    }

    /** Closes the descriptors held for {@code guestPath}, if known. */
    @Override
    public final void closePath(String guestPath) {
        String normalized = normalizePath(guestPath);

        // Only the cache is consulted, with no tree walk, so a path that was never resolved has
        // nothing closed.
        String documentId = pathToDocId.get(normalized);

        if (documentId == null)
            return;

        documentStore.closeDescriptor(documentId);
    }

    /**
     * Creates an empty file at {@code guestPath}; an existing file is truncated
     * when {@code overwrite} is set.
     */
    @Override
    public final RdpDriveStatus createFile(String guestPath, boolean overwrite) {
        try {
            String normalized = normalizePath(guestPath);

            // The root is always a directory, so no file can be created there.
            if (normalized.equals("/"))
                return RdpDriveStatus.IS_A_DIRECTORY;

            String existingId = resolveDocumentId(normalized);

            if (existingId != null) {
                // A null record means the query found nothing; the path is then treated as an
                // existing file.
                DocumentEntry existing = documentStore.queryDocument(existingId);

                if (existing != null && existing.directory)
                    return RdpDriveStatus.IS_A_DIRECTORY;

                // Without overwrite, an existing file is left untouched.
                if (!overwrite)
                    return RdpDriveStatus.ALREADY_EXISTS;

                // Argument order is (size, documentId); a size of 0 empties the existing file in
                // place.
                documentStore.truncate(0L, existingId);

                return RdpDriveStatus.OK;
            }

            // The normalized path always starts with "/", so the delimiter is always found:
            // "/docs/a.txt" gives "/docs", and "/a.txt" gives "" which becomes "/".
            String parentPath = StringsKt.substringBeforeLast(normalized, '/', normalized);

            if (parentPath.length() == 0)
                parentPath = "/";

            // For "/docs/a.txt" the leaf is "a.txt", which is both the display name and the input
            // for the MIME type.
            String leafName = StringsKt.substringAfterLast(normalized, '/', normalized);

            String parentId = resolveDocumentId(parentPath);

            // The parent must already exist; no missing directories are created.
            if (parentId == null)
                return RdpDriveStatus.PATH_NOT_FOUND;

            Uri createdUri = DocumentsContract.createDocument(documentStore.resolver, documentStore.documentUri(parentId), MimeTypes.mimeTypeFor(leafName), leafName);

            // A null URI or ID from the provider is reported as IO_ERROR.
            String newId = createdUri == null ? null : DocumentsContract.getDocumentId(createdUri);

            if (newId == null)
                return RdpDriveStatus.IO_ERROR;

            // Caching the new ID means the writes that usually follow creation skip the tree walk.
            pathToDocId.put(normalized, newId);

            return RdpDriveStatus.OK;
        } catch (SecurityException expected) {
            return RdpDriveStatus.ACCESS_DENIED;
        } catch (Exception expected) {
            return RdpDriveStatus.IO_ERROR;
        }
    }

    /** Deletes the file or directory at {@code guestPath}. */
    @Override
    public final RdpDriveStatus deletePath(String guestPath, boolean recursive) {
        try {
            String normalized = normalizePath(guestPath);

            // Deleting the drive root is always refused.
            if (normalized.equals("/"))
                return RdpDriveStatus.ACCESS_DENIED;

            String documentId = resolveDocumentId(normalized);

            if (documentId == null)
                return RdpDriveStatus.NOT_FOUND;

            // With recursive set, a document that lists any children is refused. A null listing
            // lets the delete go ahead. Without the flag no child check is made.
            if (recursive) {
                ArrayList<DocumentEntry> children = documentStore.listChildren(documentId);

                if (children != null && !children.isEmpty())
                    return RdpDriveStatus.DIRECTORY_NOT_EMPTY;
            }

            // Descriptors held on the document are closed before the provider deletes it.
            documentStore.closeDescriptor(documentId);

            if (!DocumentsContract.deleteDocument(documentStore.resolver, documentStore.documentUri(documentId)))
                return RdpDriveStatus.IO_ERROR;

            // Dropping the path and all descendants keeps later lookups from returning the deleted
            // ID or IDs of its children.
            invalidatePath(normalized);

            return RdpDriveStatus.OK;
        } catch (FileNotFoundException expected) {
            return RdpDriveStatus.NOT_FOUND;
        } catch (SecurityException expected) {
            return RdpDriveStatus.ACCESS_DENIED;
        } catch (Exception expected) {
            return RdpDriveStatus.IO_ERROR;
        }
    }

    /**
     * Resolves the SAF document id for {@code rawPath}, walking the tree
     * segment by segment and populating the path → document-ID cache.
     * Returns null when any segment is missing. An exact name match is
     * preferred; otherwise the first case-insensitive match is used.
     */
    public final String resolveDocumentId(String rawPath) throws IOException {
        String normalized = normalizePath(rawPath);

        // A full-path cache hit returns at once, without touching the provider.
        String cachedId = pathToDocId.get(normalized);

        if (cachedId != null)
            return cachedId;

        // The walk starts at the cached root or, after close has cleared the cache, at the store's
        // root ID.
        String currentDocId = pathToDocId.get("/");

        if (currentDocId == null)
            currentDocId = documentStore.rootDocumentId;

        // Splitting "/a//b" after the trim gives ["a", "", "b"], and the filter below keeps ["a",
        // "b"]. For the root the split gives [""], so no segments remain and the root ID is
        // returned.
        List<String> parts = StringsKt.split(StringsKt.trim(normalized, '/'), new char[]{'/'}, false, 0);

        ArrayList<String> segments = new ArrayList<>();

        for (String part : parts) {
            if (part.length() > 0)
                segments.add(part);
        }

        // currentPath is rebuilt from the guest's own segment spelling, and that spelling is what
        // cache keys use.
        String currentPath = "/";

        for (String segment : segments) {
            String childPath = currentPath.equals("/")
                    ? "/" + segment
                    : currentPath + "/" + segment;

            // A cached intermediate prefix lets the walk skip listing that directory.
            String cached = pathToDocId.get(childPath);

            if (cached != null) {
                currentPath = childPath;

                currentDocId = cached;

                continue;
            }

            // A null listing, which listDir reports as NOT_A_DIRECTORY, ends resolution with null;
            // this happens when a middle segment names a file, for example.
            ArrayList<DocumentEntry> children = documentStore.listChildren(currentDocId);

            if (children == null)
                return null;

            // Cleared so that a segment with no match can be detected after the scan.
            currentDocId = null;

            // Every child is cached under its exact name, so one listing fills in all siblings. If
            // several children share a name, the last one wins for both the cache and the match.
            for (DocumentEntry child : children) {
                String childCachePath = currentPath.equals("/")
                        ? "/".concat(child.name)
                        : currentPath + "/" + child.name;

                pathToDocId.put(childCachePath, child.documentId);

                if (child.name.equals(segment))
                    currentDocId = child.documentId;
            }

            // With no exact match, the first case-insensitive match is taken and cached under the
            // guest's spelling. For example, "/Docs" then maps to the ID of the child named
            // "docs".
            if (currentDocId == null) {
                for (DocumentEntry child : children) {
                    if (child.name.equalsIgnoreCase(segment)) {
                        currentDocId = child.documentId;

                        pathToDocId.put(childPath, currentDocId);

                        break;
                    }
                }
            }

            if (currentDocId == null)
                return null;

            currentPath = childPath;
        }

        return currentDocId;
    }

    /**
     * Lists the entries of the directory at {@code guestPath}. Directories
     * report size 0; a file is read-only when it has flags but lacks
     * {@code FLAG_SUPPORTS_WRITE}.
     */
    @Override
    public final RdpDriveListResult listDir(String guestPath) {
        try {
            String normalized = normalizePath(guestPath);

            String documentId = resolveDocumentId(normalized);

            // The path does not resolve to any document.
            if (documentId == null)
                return new RdpDriveListResult(RdpDriveStatus.NOT_FOUND, Collections.emptyList());

            ArrayList<DocumentEntry> children = documentStore.listChildren(documentId);

            // A null listing means the resolved document cannot be listed, as with a file path.
            if (children == null)
                return new RdpDriveListResult(RdpDriveStatus.NOT_A_DIRECTORY, Collections.emptyList());

            ArrayList<RdpDriveEntry> entries = new ArrayList<>(children.size());

            for (DocumentEntry child : children) {
                // Children with an empty name are skipped; they would produce a path equal to
                // their parent's.
                if (child.name.length() == 0)
                    continue;

                String childPath = normalized.equals("/")
                        ? "/" + child.name
                        : normalized + "/" + child.name;

                // Listing refreshes the cache for every child, so later per-file calls resolve
                // without a walk.
                pathToDocId.put(childPath, child.documentId);

                boolean isDirectory = child.directory;

                // Directories and files of unknown (negative) size report 0.
                long sizeBytes = !isDirectory && child.size >= 0L ? child.size : 0L;

                int flags = child.flags;

                // A flags value of 0 is treated as unknown and the file as writable. A file whose
                // flags hold only FLAG_SUPPORTS_DELETE, for example, is reported read-only.
                boolean readOnly = !isDirectory && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) == 0 && flags != 0;

                entries.add(new RdpDriveEntry(child.name, isDirectory, sizeBytes, child.lastModified, readOnly, null));
            }

            return new RdpDriveListResult(RdpDriveStatus.OK, entries);
        } catch (SecurityException expected) {
            return new RdpDriveListResult(RdpDriveStatus.ACCESS_DENIED, Collections.emptyList());
        } catch (Exception expected) {
            return new RdpDriveListResult(RdpDriveStatus.IO_ERROR, Collections.emptyList());
        }
    }

    /** Creates directory {@code guestPath}. */
    @Override
    public final RdpDriveStatus mkdir(String guestPath) {
        try {
            String normalized = normalizePath(guestPath);

            // The root always exists.
            if (normalized.equals("/"))
                return RdpDriveStatus.ALREADY_EXISTS;

            // Any existing document at the path, file or directory, yields ALREADY_EXISTS.
            if (resolveDocumentId(normalized) != null)
                return RdpDriveStatus.ALREADY_EXISTS;

            String parentPath = StringsKt.substringBeforeLast(normalized, '/', normalized);

            if (parentPath.length() == 0)
                parentPath = "/";

            String leafName = StringsKt.substringAfterLast(normalized, '/', normalized);

            String parentId = resolveDocumentId(parentPath);

            // Only one level is created; a missing parent is reported rather than created.
            if (parentId == null)
                return RdpDriveStatus.PATH_NOT_FOUND;

            // MIME_TYPE_DIR makes the provider create a directory rather than a file.
            Uri createdUri = DocumentsContract.createDocument(documentStore.resolver, documentStore.documentUri(parentId), DocumentsContract.Document.MIME_TYPE_DIR, leafName);

            String newId = createdUri == null ? null : DocumentsContract.getDocumentId(createdUri);

            if (newId == null)
                return RdpDriveStatus.IO_ERROR;

            // The new directory's ID is cached so entries created inside it resolve without
            // listing it.
            pathToDocId.put(normalized, newId);

            return RdpDriveStatus.OK;
        } catch (SecurityException expected) {
            return RdpDriveStatus.ACCESS_DENIED;
        } catch (Exception expected) {
            return RdpDriveStatus.IO_ERROR;
        }
    }

    /** Reads up to {@code maxBytes} bytes at {@code offset}. */
    @Override
    public final RdpDriveReadResult readAt_7pzH9BY(String guestPath, long offset, int maxBytes) {
        try {
            // The root is not special-cased here; it resolves to the root ID like any other path.
            String documentId = resolveDocumentId(normalizePath(guestPath));

            if (documentId == null)
                return new RdpDriveReadResult(RdpDriveStatus.NOT_FOUND, new byte[0]);

            // Argument order is (maxBytes, documentId, offset); the returned bytes are passed
            // through as the read result.
            byte[] data = documentStore.readAt(maxBytes, documentId, offset);

            return new RdpDriveReadResult(RdpDriveStatus.OK, data);
        } catch (FileNotFoundException expected) {
            return new RdpDriveReadResult(RdpDriveStatus.NOT_FOUND, new byte[0]);
        } catch (SecurityException expected) {
            return new RdpDriveReadResult(RdpDriveStatus.ACCESS_DENIED, new byte[0]);
        } catch (Exception expected) {
            return new RdpDriveReadResult(RdpDriveStatus.IO_ERROR, new byte[0]);
        }
    }

    /**
     * Renames {@code fromPath} to {@code toPath}, moving it first when the
     * parent directories differ.
     */
    @Override
    public final RdpDriveStatus renamePath(String fromPath, String toPath, boolean overwrite) {
        // The resolver is taken once, before the try, and reused for delete and rename below.
        ContentResolver resolver = documentStore.resolver;

        try {
            String normalizedFrom = normalizePath(fromPath);

            String normalizedTo = normalizePath(toPath);

            // The root can be neither the source nor the target.
            if (normalizedFrom.equals("/") || normalizedTo.equals("/"))
                return RdpDriveStatus.ACCESS_DENIED;

            String documentId = resolveDocumentId(normalizedFrom);

            if (documentId == null)
                return RdpDriveStatus.NOT_FOUND;

            // Descriptors held on the source are closed before the provider moves or renames it.
            documentStore.closeDescriptor(documentId);

            // The destination can resolve to the source itself. For example, "/a.txt" to "/A.txt"
            // resolves through the case-insensitive fallback to the same document, and that
            // document must not be deleted.
            String destinationId = resolveDocumentId(normalizedTo);

            if (destinationId != null && !destinationId.equals(documentId)) {
                DocumentEntry destination = documentStore.queryDocument(destinationId);

                // If the resolved destination no longer exists, the rename goes ahead without
                // deleting anything.
                if (destination != null) {
                    if (!overwrite)
                        return RdpDriveStatus.ALREADY_EXISTS;

                    // An existing directory is never replaced.
                    if (destination.directory)
                        return RdpDriveStatus.ACCESS_DENIED;

                    // Descriptors on the file being replaced are closed before it is deleted.
                    documentStore.closeDescriptor(destinationId);

                    if (!DocumentsContract.deleteDocument(resolver, documentStore.documentUri(destinationId)))
                        return RdpDriveStatus.IO_ERROR;

                    // The replaced file's cached path is dropped so it cannot resolve to the
                    // deleted ID.
                    invalidatePath(normalizedTo);
                }
            }

            // For "/docs/a.txt" the parent is "/docs" and the name "a.txt"; a top-level path has
            // "/" as its parent.
            String sourceParent = StringsKt.substringBeforeLast(normalizedFrom, '/', normalizedFrom);

            if (sourceParent.length() == 0)
                sourceParent = "/";

            String destinationParent = StringsKt.substringBeforeLast(normalizedTo, '/', normalizedTo);

            if (destinationParent.length() == 0)
                destinationParent = "/";

            String sourceName = StringsKt.substringAfterLast(normalizedFrom, '/', normalizedFrom);

            String destinationName = StringsKt.substringAfterLast(normalizedTo, '/', normalizedTo);

            // A move happens only when the parents differ; a rename within one directory skips it.
            if (!sourceParent.equals(destinationParent)) {
                String sourceParentId = resolveDocumentId(sourceParent);

                if (sourceParentId == null)
                    return RdpDriveStatus.PATH_NOT_FOUND;

                String destinationParentId = resolveDocumentId(destinationParent);

                if (destinationParentId == null)
                    return RdpDriveStatus.PATH_NOT_FOUND;

                // moveDocument returns the moved document's ID, which replaces the source ID; null
                // is reported as ACCESS_DENIED.
                documentId = documentStore.moveDocument(documentId, sourceParentId, destinationParentId);

                if (documentId == null)
                    return RdpDriveStatus.ACCESS_DENIED;
            }

            if (!sourceName.equals(destinationName)) {
                // The document's URI may change on rename, so the ID is taken from the returned
                // URI instead of being reused.
                Uri renamedUri = DocumentsContract.renameDocument(resolver, documentStore.documentUri(documentId), destinationName);

                documentId = renamedUri == null ? null : DocumentsContract.getDocumentId(renamedUri);

                if (documentId == null)
                    return RdpDriveStatus.IO_ERROR;
            }

            // Both paths are invalidated before the new mapping is stored. The source's
            // descendants are cached under the old path, and the target may hold stale entries.
            // Putting first would let these calls erase the new entry.
            invalidatePath(normalizedFrom);

            invalidatePath(normalizedTo);

            pathToDocId.put(normalizedTo, documentId);

            return RdpDriveStatus.OK;
        } catch (UnsupportedOperationException | SecurityException expected) {
            return RdpDriveStatus.ACCESS_DENIED;
        } catch (Exception expected) {
            return RdpDriveStatus.IO_ERROR;
        }
    }

    /** Stats {@code guestPath}; returns null when it does not exist or on any error. */
    @Override
    public final RdpDriveEntry stat(String guestPath) {
        try {
            String normalized = normalizePath(guestPath);

            if (normalized.equals("/")) {
                // The root entry is built here: named "/", a directory of size 0 that is never
                // read-only. Its time is taken from the root record, or 0 if the query returns
                // nothing.
                DocumentEntry rootRecord = documentStore.queryDocument(documentStore.rootDocumentId);

                return new RdpDriveEntry("/", true, 0L, rootRecord != null ? rootRecord.lastModified : 0L, false, null);
            }

            String documentId = resolveDocumentId(normalized);

            if (documentId == null)
                return null;

            DocumentEntry record = documentStore.queryDocument(documentId);

            if (record == null) {
                // The document is gone: drop its cached path and descendants.
                invalidatePath(normalized);

                return null;
            }

            // The entry name is the last segment in the guest's spelling, which differs from the
            // document's own name after a case-insensitive match.
            String entryName = StringsKt.substringAfterLast(normalized, '/', normalized);

            boolean isDirectory = record.directory;

            int flags = record.flags;

            // Size and read-only follow the same rules as in listDir: directories and unknown
            // sizes give 0, and flags of 0 count as writable.
            return new RdpDriveEntry(entryName, isDirectory, !isDirectory && record.size >= 0L ? record.size : 0L, record.lastModified, !isDirectory && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) == 0 && flags != 0, null);
        } catch (Exception expected) {
            return null;
        }
    }

    /** Truncates or extends the file at {@code guestPath} to exactly {@code sizeBytes}. */
    @Override
    public final RdpDriveStatus truncate_2TYgG_w(String guestPath, long sizeBytes) {
        try {
            String documentId = resolveDocumentId(normalizePath(guestPath));

            if (documentId == null)
                return RdpDriveStatus.NOT_FOUND;

            // Argument order is (size, documentId).
            documentStore.truncate(sizeBytes, documentId);

            return RdpDriveStatus.OK;
        } catch (FileNotFoundException expected) {
            return RdpDriveStatus.NOT_FOUND;
        } catch (SecurityException expected) {
            return RdpDriveStatus.ACCESS_DENIED;
        } catch (Exception expected) {
            return RdpDriveStatus.IO_ERROR;
        }
    }

    /** Writes {@code data} at {@code offset} into the file at {@code guestPath}. */
    @Override
    public final RdpDriveWriteResult writeAt_z13BHRw(String guestPath, long offset, byte[] data) {
        try {
            String documentId = resolveDocumentId(normalizePath(guestPath));

            if (documentId == null)
                return new RdpDriveWriteResult(RdpDriveStatus.NOT_FOUND, 0, null);

            // A negative count from the store is reported as 0 bytes written, still with status
            // OK.
            int written = documentStore.writeAt(documentId, offset, data);

            return new RdpDriveWriteResult(RdpDriveStatus.OK, written < 0 ? 0 : written, null);
        } catch (FileNotFoundException expected) {
            return new RdpDriveWriteResult(RdpDriveStatus.NOT_FOUND, 0, null);
        } catch (SecurityException expected) {
            return new RdpDriveWriteResult(RdpDriveStatus.ACCESS_DENIED, 0, null);
        } catch (Exception expected) {
            return new RdpDriveWriteResult(RdpDriveStatus.IO_ERROR, 0, null);
        }
    }
}
