/*
 * Immutable value pairing a content Uri with a file name; equality and hashing both combine the
 * two fields, so two results with the same name and Uri compare equal and hash alike.
 */
package unnamed;

import android.net.Uri;

public final class DownloadResult {
    public final String fileName;
    public final Uri uri;

    public DownloadResult(Uri uri, String fileName) {
        this.fileName = fileName;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadResult) {
                DownloadResult result = (DownloadResult) other;
                // File names are compared through ValueChecks.areEqual, while the Uri is compared
                // with its own equals method.
                if (ValueChecks.areEqual(fileName, result.fileName) && uri.equals(result.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = fileName.hashCode() * 31;
        return uri.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DownloadResult(fileName=" + fileName + ", uri=" + uri + ")";
    }
}
