package unnamed;

import android.net.Uri;

/**
 * A URI kept while a permission request is out, with the mode it was picked for; the result
 * handler takes both and clears them.
 */
public final class PendingUri {
    public Uri uri;
    public Object mode;
}
