/*
 * Request that wraps one Uri and compares, hashes and prints by that Uri alone. The Uri must not
 * be null, since equals and hashCode call into it.
 */
package unnamed;

import android.net.Uri;

public final class RestoreRequest implements Request3 {
    public final Uri uri;

    public RestoreRequest(Uri uri) {
        this.uri = uri;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RestoreRequest) {
                return this.uri.equals(((RestoreRequest) other).uri);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.uri.hashCode();
    }

    public final String toString() {
        return "Restore(uri=" + this.uri + ")";
    }
}
