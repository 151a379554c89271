package unnamed;

import android.content.Context;

/**
 * Start binding 137, made from the application context for the workers' factories (136); the first
 * commit reads nothing else of it.
 */
public final class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }
}
