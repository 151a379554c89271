package unnamed;

import android.net.Uri;
import java.util.Objects;

/** A Uri with one flag, as serializeUriSet/deserializeUriSet store it; equal when both match. */
public final class UriFlagKey {
    public final boolean flag;
    public final Uri uri;

    public UriFlagKey(boolean flag, Uri uri) {
        this.flag = flag;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriFlagKey && flag == ((UriFlagKey) other).flag && uri.equals(((UriFlagKey) other).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flag, uri);
    }
}
