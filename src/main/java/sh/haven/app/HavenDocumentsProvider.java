package sh.haven.app;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.room.InvalidationTracker;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ConnectionProfile;
import unnamed.ConnectionProfileDao;
import unnamed.DispatchTask;
import unnamed.FileSystemFactory;
import unnamed.RcloneEntry;
import unnamed.RcloneException;
import unnamed.TaggedDispatcher;
import unnamed.WriteBackOnClose;

/**
 * Storage Access Framework provider (authority sh.haven.app.provider). It serves the app's local
 * files under the root "local" (a document id is "local:" and the path below the files folder), and
 * the remote of each saved rclone profile under a root of its own (a document id is "rclone:", the
 * profile id, ":" and the path on the remote). A remote file is read from a cache copy; a file
 * opened for writing is copied back to the remote when it is closed (WriteBackOnClose).
 */
public final class HavenDocumentsProvider extends DocumentsProvider {
    public static final String[] DEFAULT_ROOT_PROJECTION = {Root.COLUMN_ROOT_ID, Root.COLUMN_FLAGS,
            Root.COLUMN_TITLE, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_ICON, Root.COLUMN_AVAILABLE_BYTES};
    public static final String[] DEFAULT_PROJECTION = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
    private static final String LOCAL = "local:";
    private static final String RCLONE = "rclone:";

    /** The app's singletons the provider reaches through Hilt. */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface EntryPoint {
        ConnectionProfileDao dataSource();

        FileSystemFactory fileSystemFactory();
    }

    public final Lazy entryPoint = LazyKt.lazy(new DispatchTask(this, (byte) 6));
    private Handler writeBackHandler;
    private InvalidationTracker.Observer rootsWatcher;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DEFAULT_ROOT_PROJECTION);
        watchRoots();
        File base = getContext().getFilesDir();
        cursor.newRow().add(Root.COLUMN_ROOT_ID, "local")
                .add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD)
                .add(Root.COLUMN_TITLE, "Haven")
                .add(Root.COLUMN_DOCUMENT_ID, LOCAL)
                .add(Root.COLUMN_ICON, getContext().getApplicationInfo().icon)
                .add(Root.COLUMN_AVAILABLE_BYTES, base.getFreeSpace());
        for (ConnectionProfile profile : rcloneProfiles()) {
            cursor.newRow().add(Root.COLUMN_ROOT_ID, RCLONE + profile.id)
                    .add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD)
                    .add(Root.COLUMN_TITLE, profile.label)
                    .add(Root.COLUMN_DOCUMENT_ID, RCLONE + profile.id + ":")
                    .add(Root.COLUMN_ICON, getContext().getApplicationInfo().icon);
        }
        return cursor;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DEFAULT_PROJECTION);
        if (documentId.startsWith(RCLONE)) {
            String[] remote = remoteOf(documentId);
            if (remote[1].isEmpty()) {
                addRemoteRow(cursor, documentId, new RcloneEntry("", 0L, Document.MIME_TYPE_DIR, "", true, null));
                return cursor;
            }
            int slash = remote[1].lastIndexOf('/');
            String name = remote[1].substring(slash + 1);
            for (RcloneEntry entry : listRemote(remote[0], slash < 0 ? "" : remote[1].substring(0, slash))) {
                if (entry.name.equals(name)) {
                    addRemoteRow(cursor, documentId, entry);
                    return cursor;
                }
            }
            throw new FileNotFoundException(documentId);
        }
        addRow(cursor, documentId, fileFor(documentId));
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder)
            throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DEFAULT_PROJECTION);
        if (parentDocumentId.startsWith(RCLONE)) {
            String[] remote = remoteOf(parentDocumentId);
            String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
            for (RcloneEntry entry : listRemote(remote[0], remote[1])) {
                addRemoteRow(cursor, prefix + entry.name, entry);
            }
            return cursor;
        }
        File[] children = fileFor(parentDocumentId).listFiles();
        if (children != null) {
            String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
            for (File child : children) {
                addRow(cursor, prefix + child.getName(), child);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        if (documentId.startsWith(RCLONE)) {
            return openRemote(documentId, mode);
        }
        return ParcelFileDescriptor.open(fileFor(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * A cache copy of the remote file: read-only modes get the remote's bytes and the copy is
     * dropped at once (the descriptor keeps it readable); writable modes start from the remote's
     * bytes unless truncated, and the copy goes back to the remote when the descriptor closes.
     */
    private ParcelFileDescriptor openRemote(String documentId, String mode) throws FileNotFoundException {
        String[] remote = remoteOf(documentId);
        FileSystemFactory files = entryPoint().fileSystemFactory();
        int flags = ParcelFileDescriptor.parseMode(mode);
        File dir = new File(getContext().getCacheDir(), "documents");
        dir.mkdirs();
        File cache = new File(dir, UUID.randomUUID().toString());
        try {
            files.initialize();
            boolean truncate = (flags & ParcelFileDescriptor.MODE_TRUNCATE) != 0;
            if (!truncate) {
                try {
                    files.copyToLocal(remote[0], remote[1], dir.getPath(), cache.getName());
                } catch (Exception e) {
                    // A file not yet on the remote may still be opened for writing.
                    if (flags == ParcelFileDescriptor.MODE_READ_ONLY || !(e instanceof RcloneException)) {
                        throw new FileNotFoundException(documentId + ": " + e.getMessage());
                    }
                }
            }
            if (!cache.exists() && !cache.createNewFile()) {
                throw new FileNotFoundException(documentId);
            }
            if (flags == ParcelFileDescriptor.MODE_READ_ONLY) {
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(cache, flags);
                cache.delete();
                return descriptor;
            }
            return ParcelFileDescriptor.open(cache, flags, writeBackHandler(),
                    new WriteBackOnClose(files, cache, remote[0], remote[1]));
        } catch (IOException e) {
            cache.delete();
            throw new FileNotFoundException(documentId + ": " + e.getMessage());
        }
    }

    /**
     * Once the roots have been asked for, a change to the saved profiles tells the system that
     * the roots changed (the rclone profiles are roots).
     */
    private synchronized void watchRoots() {
        if (rootsWatcher != null) {
            return;
        }
        TaggedDispatcher notifyRootsChanged = new TaggedDispatcher(0, this, HavenDocumentsProvider.class,
                "notifyRootsChanged", "notifyRootsChanged()V", 0, (byte) 8);
        rootsWatcher = new InvalidationTracker.Observer(new String[] {"connection_profiles"}) {
            @Override
            public void onInvalidated(Set<String> tables) {
                notifyRootsChanged.invoke();
            }
        };
        entryPoint().dataSource().database.getInvalidationTracker().addObserver(rootsWatcher);
    }

    private synchronized Handler writeBackHandler() {
        if (writeBackHandler == null) {
            HandlerThread thread = new HandlerThread("HavenDocProvider");
            thread.start();
            writeBackHandler = new Handler(thread.getLooper());
        }
        return writeBackHandler;
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName)
            throws FileNotFoundException {
        if (parentDocumentId.startsWith(RCLONE)) {
            // The remote file comes into being when the new document is first written and closed.
            return (parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/") + displayName;
        }
        File parent = fileFor(parentDocumentId);
        File file = new File(parent, displayName);
        try {
            boolean made = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile();
            if (!made) {
                throw new FileNotFoundException("exists: " + displayName);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return (parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/") + displayName;
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        if (!fileFor(documentId).delete()) {
            throw new FileNotFoundException(documentId);
        }
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/");
    }

    private EntryPoint entryPoint() {
        return (EntryPoint) entryPoint.getValue();
    }

    /** The saved rclone profiles with a remote, read from the profile store. */
    private List<ConnectionProfile> rcloneProfiles() {
        ConnectionProfileDao dao = entryPoint().dataSource();
        List<ConnectionProfile> profiles;
        try {
            profiles = (List<ConnectionProfile>) BuildersKt.runBlocking(Dispatchers.getDefault(),
                    (scope, continuation) -> dao.fetch(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ArrayList<>();
        }
        List<ConnectionProfile> remotes = new ArrayList<>();
        for (ConnectionProfile profile : profiles) {
            if (profile.isRcloneType() && profile.rcloneRemoteName != null && !profile.rcloneRemoteName.isEmpty()) {
                remotes.add(profile);
            }
        }
        return remotes;
    }

    /** The rclone remote and the path on it that a document id names. */
    private String[] remoteOf(String documentId) throws FileNotFoundException {
        int colon = documentId.indexOf(':', RCLONE.length());
        String path = colon < 0 ? "" : documentId.substring(colon + 1);
        String profileId = colon < 0 ? documentId.substring(RCLONE.length()) : documentId.substring(RCLONE.length(), colon);
        if (path.contains("..")) {
            throw new FileNotFoundException(documentId);
        }
        for (ConnectionProfile profile : rcloneProfiles()) {
            if (profile.id.equals(profileId)) {
                return new String[] {profile.rcloneRemoteName, path};
            }
        }
        throw new FileNotFoundException(documentId);
    }

    private List<RcloneEntry> listRemote(String remote, String dir) throws FileNotFoundException {
        FileSystemFactory files = entryPoint().fileSystemFactory();
        try {
            files.initialize();
            return files.list(remote, dir);
        } catch (Exception e) {
            throw new FileNotFoundException(remote + ":" + dir + ": " + e.getMessage());
        }
    }

    private static void addRemoteRow(MatrixCursor cursor, String documentId, RcloneEntry entry) {
        String mime = entry.isDirectory ? Document.MIME_TYPE_DIR
                : entry.mimeType.isEmpty() ? "application/octet-stream" : entry.mimeType;
        long modified = 0L;
        try {
            modified = entry.modTime.isEmpty() ? 0L : OffsetDateTime.parse(entry.modTime).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // rclone gave no time in RFC 3339 form: left unknown
        }
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, entry.name)
                .add(Document.COLUMN_MIME_TYPE, mime)
                .add(Document.COLUMN_FLAGS, entry.isDirectory ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                .add(Document.COLUMN_SIZE, entry.size)
                .add(Document.COLUMN_LAST_MODIFIED, modified);
    }

    private File fileFor(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(LOCAL) || documentId.contains("..")) {
            throw new FileNotFoundException(documentId);
        }
        File file = new File(getContext().getFilesDir(), documentId.substring(LOCAL.length()));
        if (!file.exists()) {
            throw new FileNotFoundException(documentId);
        }
        return file;
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        String mime = Document.MIME_TYPE_DIR;
        if (!file.isDirectory()) {
            String dot = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String known = MimeTypeMap.getSingleton().getMimeTypeFromExtension(dot);
            mime = known != null ? known : "application/octet-stream";
        }
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, documentId.equals(LOCAL) ? "Haven" : file.getName())
                .add(Document.COLUMN_MIME_TYPE, mime)
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }
}
