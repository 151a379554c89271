package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The code's name for the activity-result launcher Compose remembers (androidx's
 * ManagedActivityResultLauncher, which is final): {@link ActionCallbacks} is the one that hands on to it.
 */
public abstract class ManagedActivityResultLauncher extends ActivityResultLauncher<Object> {
}
