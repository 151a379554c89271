/*
 * Performs Storage Access Framework document operations for one tree URI through a
 * ContentResolver: listing children, reading one document's metadata, moving documents, and
 * positioned reads, writes and truncation. readAt, writeAt and truncate first get a cached
 * ParcelFileDescriptor from openDescriptor and use pread, pwrite or ftruncate on it. When that
 * fails with ESPIPE or EINVAL, they drop the descriptor through closeDescriptor and fall back to
 * content streams or a fresh descriptor. openFiles and lock are the mutable state these methods
 * share, and close() empties the cache.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps a SAF tree URI and a small cache of open file descriptors.
 */
public final class SafFileSystem implements Closeable {
    public final Uri treeUri;
    public final ContentResolver resolver;
    /**
     * Document ID of the tree's root, read from treeUri. listChildren takes a parent document ID,
     * so this is the value to pass it for the top level.
     */
    public final String rootDocumentId;
    public final Provider3 cache;

    // Open descriptors by document id; at most 32 are kept open.
    public final ConcurrentHashMap<String, CachedPfd> openFiles;
    /**
     * Guards the get, remove and put sequences on openFiles; the map alone does not make them
     * atomic. readAt, truncate and writeAt also hold it while they use a descriptor, so none is
     * closed under them.
     */
    public final Object lock;

    public SafFileSystem(Context context, Uri treeUri) {
        this.treeUri = treeUri;
        this.resolver = context.getContentResolver();
        this.rootDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        this.cache = new Provider3(new SharedLambda(this, (byte)2));
        this.openFiles = new ConcurrentHashMap();
        this.lock = new Object();
    }

    /**
     * The argument is used as a document ID, not a path. It goes straight to
     * buildDocumentUriUsingTree, and queryDocument and moveDocument pass document IDs to it.
     */
    public final Uri documentUri(String relativePath) {
        Uri var2 = DocumentsContract.buildDocumentUriUsingTree(treeUri, relativePath);
        return var2;
    }

    /**
     * Returns null when the provider gives no cursor, and an empty list when there are no
     * children. Columns 0 to 5 are read by position, so they follow the order of
     * ActionRunner2.DOCUMENT_PROJECTION, as in queryDocument.
     */
    public final ArrayList<DocumentEntry> listChildren(String relativePath) throws IOException {
        ArrayList list = new ArrayList();
        Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, relativePath);
        Cursor cursor = resolver.query(uri, ActionRunner2.DOCUMENT_PROJECTION, null, null, null);
        if (cursor == null) {
            return null;
        }

        try {
            while (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                if (documentId != null) {
                    String displayName = cursor.getString(1);
                    if (displayName != null) {
                        String mimeType = cursor.getString(2);
                        if (mimeType == null) {
                            mimeType = "";
                        }
                        boolean isDirectory = mimeType.equals("vnd.android.document/directory");
                        // A null MIME type becomes the empty string, so that row is not a
                        // directory. Directories and rows with a null size report size 0, and null
                        // columns 4 and 5 also become 0. Rows lacking an ID or a name were skipped
                        // above.
                        long size = (isDirectory || cursor.isNull(3)) ? 0 : cursor.getLong(3);
                        long lastModified = cursor.isNull(4) ? 0 : cursor.getLong(4);
                        int flags = cursor.isNull(5) ? 0 : cursor.getInt(5);
                        list.add(new DocumentEntry(documentId, displayName, isDirectory, size, lastModified, flags));
                    }
                }
            }
        } catch (Throwable var14) {
            // On failure the exception is rethrown with the cursor handed to
            // Broadcast.closeFinally. On success the cursor is closed after the loop instead.
            try {
                throw var14;
            } finally {
                Broadcast.closeFinally(cursor, var14);
            }
        }

        cursor.close();
        return list;
    }

    /**
     * Query a single document's metadata.
     * Returns null if the document is not found.
     */
    public final DocumentEntry queryDocument(String documentId) {
        Uri uri = this.documentUri(documentId);
        Cursor cursor = this.resolver.query(uri, ActionRunner2.DOCUMENT_PROJECTION, null, null, null);

        if (cursor != null) {
            DocumentEntry entry = null;
            try {
                // Only the first row is read. Unlike listChildren, missing values keep the entry:
                // a null ID falls back to the requested documentId, and a null name becomes the
                // empty string. A null cursor or an empty result gives null.
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(0);
                    if (id == null) id = documentId;
                    String displayName = cursor.getString(1);
                    String name;
                    if (displayName == null) {
                        name = "";
                    } else {
                        name = displayName;
                    }
                    String mime = cursor.getString(2);
                    boolean isDirectory;
                    if (mime == null) {
                        isDirectory = false;
                    } else {
                        isDirectory = mime.equals("vnd.android.document/directory");
                    }
                    long size = (isDirectory || cursor.isNull(3)) ? 0 : cursor.getLong(3);
                    long createTime = cursor.isNull(4) ? 0 : cursor.getLong(4);
                    int flags = cursor.isNull(5) ? 0 : cursor.getInt(5);
                    entry = new DocumentEntry(id, name, isDirectory, size, createTime, flags);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Broadcast.closeFinally(cursor, t);
                }
            }
            cursor.close();
            return entry;
        }
        return null;
    }

    /**
     * Move a document from source parent to destination parent.
     * Uses DocumentsContract.moveDocument().
     *
     * @param sourceId       Document ID to move
     * @param sourceParentId Current parent document ID
     * @param destParentId   Destination parent document ID
     * @return New document ID after the move, or null if the provider returns none.
     */
    public final String moveDocument(String sourceId, String sourceParentId, String destParentId) throws FileNotFoundException {
        Uri var6 = documentUri(sourceId);
        Uri var7 = documentUri(sourceParentId);
        Uri var8 = documentUri(destParentId);
        Uri var4 = DocumentsContract.moveDocument(resolver, var6, var7, var8);
        return var4 == null ? null : DocumentsContract.getDocumentId(var4);
    }

    /**
     * Returns a cached descriptor for the document, opened "rw" when writable
     * is requested and "r" otherwise. A read-only entry is reopened for writing.
     * When 32 descriptors are open, one is closed first.
     *
     * @return The descriptor, or null if it cannot be opened.
     */
    public final ParcelFileDescriptor openDescriptor(String documentId, boolean writable) {
        // Java monitors are reentrant, so readAt, truncate and writeAt can call this while already
        // holding the lock.
        synchronized (this.lock) {
            CachedPfd cached = this.openFiles.get(documentId);
            if (cached != null) {
                // A cached entry is reused for a read-only request, or when it was already opened
                // writable. A writable request on a read-only entry falls through and reopens it.
                if (!writable || cached.writable) {
                    return cached.pfd;
                }
            }

            // The read-only entry is removed before the size check, so upgrading never evicts
            // another file. With 32 cached, the removal leaves 31 and no eviction runs. Close
            // errors are ignored.
            if (cached != null) {
                this.openFiles.remove(documentId);
                try {
                    cached.pfd.close();
                } catch (Throwable e) {
                }
            }

            // ConcurrentHashMap iteration order is not insertion order, so the evicted entry is
            // whichever key the key set yields first, not necessarily the oldest.
            if (this.openFiles.size() >= 32) {
                Set keys = this.openFiles.keySet();
                String first = (String) CollectionUtils.firstOrNull(keys);
                if (first != null) {
                    CachedPfd evicted = this.openFiles.remove(first);
                    if (evicted != null) {
                        try {
                            evicted.pfd.close();
                        } catch (Throwable e) {
                        }
                    }
                }
            }

            String mode = writable ? "rw" : "r";
            ParcelFileDescriptor descriptor;
            try {
                // Any exception from the provider becomes a null return, and nothing is cached for
                // the document.
                descriptor = this.resolver.openFileDescriptor(this.documentUri(documentId), mode);
            } catch (Throwable e) {
                descriptor = null;
            }
            if (descriptor == null) {
                return null;
            }
            // From here the map holds the descriptor. readAt, truncate and writeAt use it without
            // closing it, and closing happens through closeDescriptor, eviction or close().
            this.openFiles.put(documentId, new CachedPfd(descriptor, writable));
            return descriptor;
        }
    }

    /**
     * Reads up to length bytes at offset. Falls back to a stream when the
     * descriptor cannot seek.
     */
    public final byte[] readAt(int length, String path, long offset) throws ErrnoException, IOException {
        // A zero or negative length returns an empty array without touching the provider.
        if (length <= 0) {
            return new byte[0];
        } else {
            synchronized (this.lock) {
                ParcelFileDescriptor pfd = openDescriptor(path, false);
                if (pfd != null) {
                    try {
                        byte[] buf = new byte[length];
                        int total = 0;
                        while (total < length) {
                            // pread leaves the descriptor's file position alone, so the shared
                            // descriptor serves any offset. The loop adds up short reads and stops
                            // at end of file: asking for 100 bytes with 40 left returns a 40-byte
                            // copy.
                            int read = Os.pread(pfd.getFileDescriptor(), buf, total, length - total, offset + (long) total);
                            if (read <= 0) break;
                            total += read;
                        }
                        return total == length ? buf : Arrays.copyOf(buf, total);
                    } catch (ErrnoException var10) {
                        // Other errno values reach the caller. offset is not changed by the pread
                        // loop, so the stream path restarts at the requested position and bytes
                        // already read are discarded.
                        if (var10.errno != OsConstants.ESPIPE && var10.errno != OsConstants.EINVAL) {
                            throw var10;
                        } else {
                            closeDescriptor(path);
                        }
                    }
                }
            }

            // This fallback runs outside the lock, and also when no descriptor could be opened. A
            // null stream becomes FileNotFoundException.
            InputStream stream = this.resolver.openInputStream(this.documentUri(path));
            if (stream == null) {
                throw new FileNotFoundException();
            } else {
                byte[] data = null;
                try {
                    // skip can skip fewer bytes than asked, so it repeats. A skip of 0 or less
                    // before offset is used up counts as past the end and yields an empty array.
                    while (offset > 0L) {
                        long skipped = stream.skip(offset);
                        if (skipped <= 0L) {
                            data = new byte[0];
                            break;
                        }
                        offset -= skipped;
                    }
                    if (data == null) {
                        byte[] result = new byte[length];
                        int bytesRead = 0;
                        // read may return fewer bytes than requested. The loop ends at -1, and the
                        // result is trimmed to what was read.
                        while (bytesRead < length) {
                            int read = stream.read(result, bytesRead, length - bytesRead);
                            if (read < 0) break;
                            bytesRead += read;
                        }
                        data = bytesRead == length ? result : Arrays.copyOf(result, bytesRead);
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        Broadcast.closeFinally(stream, t);
                    }
                }
                stream.close();
                return data;
            }
        }
    }

    /**
     * ftruncate runs on the cached descriptor, opened writable. ESPIPE or EINVAL drops it and uses
     * a fallback below, while other errors propagate.
     */
    public final void truncate(long newSize, String path) throws ErrnoException, IOException {
        synchronized (this.lock) {
            ParcelFileDescriptor pfd = this.openDescriptor(path, true);
            if (pfd != null) {
                try {
                    Os.ftruncate(pfd.getFileDescriptor(), newSize);
                    return;
                } catch (ErrnoException e) {
                    if (e.errno != OsConstants.EINVAL && e.errno != OsConstants.ESPIPE) {
                        throw e;
                    }
                    this.closeDescriptor(path);
                }
            }
        }

        // Fallback when the cached descriptor cannot be truncated
        if (newSize == 0L) {
            // Mode "wt" opens the document truncated to zero length, so closing the stream at once
            // leaves it empty.
            OutputStream os = this.resolver.openOutputStream(this.documentUri(path), "wt");
            if (os == null) throw new FileNotFoundException();
            os.close();
            return;
        }

        // For other sizes, a fresh "rw" descriptor is opened outside the cache.
        // FileChannel.truncate only shortens a file, so a newSize not below the current size
        // leaves it unchanged.
        ParcelFileDescriptor raf = this.resolver.openFileDescriptor(this.documentUri(path), "rw");
        if (raf == null) throw new FileNotFoundException();
        FileDescriptor fd;
        try {
            fd = raf.getFileDescriptor();
            new FileOutputStream(fd).getChannel().truncate(newSize);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Broadcast.closeFinally(raf, e);
            }
        }
        raf.close();
    }

    /**
     * Write data at the given offset. Falls back to rewriting the document
     * from the start if the FD doesn't support seeking.
     */
    public final int writeAt(String path, long offset, byte[] data) throws ErrnoException, IOException {
        if (data.length == 0) return 0;
        synchronized (this.lock) {
            ParcelFileDescriptor pfd = this.openDescriptor(path, true);
            if (pfd != null) {
                try {
                    int written = 0;
                    // A pwrite of 0 or less ends the loop and the partial count is returned, so
                    // callers compare the result with data.length.
                    while (written < data.length) {
                        int count = Os.pwrite(pfd.getFileDescriptor(), data, written, data.length - written, offset + (long) written);
                        if (count <= 0) break;
                        written += count;
                    }
                    return written;
                } catch (ErrnoException e) {
                    // ESPIPE or EINVAL drops the descriptor and hands over to the offset-based
                    // fallback below. Other errno values propagate.
                    if (e.errno != OsConstants.ESPIPE && e.errno != OsConstants.EINVAL) {
                        throw e;
                    }
                    this.closeDescriptor(path);
                }
            }
        }

        // Fallback for non-seekable providers: truncate approach (only safe at offset 0)
        if (offset == 0L) {
            Uri uri = this.documentUri(path);
            // A "wt" stream replaces the whole document with data, so bytes past data.length are
            // gone afterwards, and the full length is reported.
            OutputStream os = this.resolver.openOutputStream(uri, "wt");
            if (os == null) throw new FileNotFoundException();
            try {
                os.write(data);
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Broadcast.closeFinally(os, t);
                }
            }
            os.close();
            return data.length;
        }

        // A nonzero offset cannot be reached through a stream, so Unreachable.fail is called with
        // the offset in its message.
        Unreachable.fail(Strings.withValue(offset, "Non-seekable SAF provider cannot random-write at "));
        return 0;
    }

    /**
     * Drops the cached descriptor for the path, syncing it first if it was writable.
     */
    public final void closeDescriptor(String path) {
        CachedPfd pfd;
        synchronized (this.lock) {
            // Only the removal is under the lock; fsync and close run outside it so slow I/O does
            // not block openDescriptor, unless the caller already holds it (readAt, truncate and
            // writeAt falling back).
            pfd = this.openFiles.remove(path);
        }
        if (pfd != null) {
            try {
                // fsync errors are ignored so that the close below still runs, and close errors
                // are ignored too.
                if (pfd.writable) {
                    Os.fsync(pfd.pfd.getFileDescriptor());
                }
            } catch (Throwable e) {
            }
            try {
                pfd.pfd.close();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void close() {
        List var2;
        // Entries are copied and the map cleared under the lock, so later openDescriptor calls
        // open fresh descriptors. Syncing and closing then run without the lock.
        synchronized (this.lock) {
            Collection var3 = this.openFiles.values();
            var2 = CollectionUtils.toList(var3);
            this.openFiles.clear();
        }

        for (Object item : var2) {
            CachedPfd var8 = (CachedPfd) item;
            try {
                if (var8.writable) {
                    Os.fsync(var8.pfd.getFileDescriptor());
                }
            } catch (Throwable var6) {
            }

            try {
                var8.pfd.close();
            } catch (Throwable var7) {
            }
        }
    }
}
