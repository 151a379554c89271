package unnamed;

import android.os.ParcelFileDescriptor;

/** A descriptor SafFileSystem keeps open for a document, and whether it was opened for writing. */
public final class CachedPfd {
    public final ParcelFileDescriptor pfd;
    public final boolean writable;

    public CachedPfd(ParcelFileDescriptor pfd, boolean writable) {
        this.pfd = pfd;
        this.writable = writable;
    }
}
