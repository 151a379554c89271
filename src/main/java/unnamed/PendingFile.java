package unnamed;

import android.net.Uri;

/** A picked file waiting to be uploaded: its content URI, display name and size in bytes. */
public final class PendingFile {
    public final Uri uri;
    public final String name;
    public final long size;

    public PendingFile(Uri uri, String name, long size) {
        this.uri = uri;
        this.name = name;
        this.size = size;
    }
}
