package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * The code's name for an activity-result launcher: it hands every call on to the launcher Compose
 * remembered (a ManagedActivityResultLauncher, which is final). launchPicker and handleUri are the
 * names callers give launch.
 */
public final class ActionCallbacks extends ManagedActivityResultLauncher {
    public final ActivityResultLauncher<Object> launcher;

    public ActionCallbacks(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    public void launchPicker(Object input) {
        launch(input);
    }

    /** The proxy section's Cloudflare Access Sign in (TaskDispatcher3 kind 7): its request launched. */
    public void emit(Object input) {
        launch(input);
    }

    public void handleUri(Object input) {
        launch(input);
    }

    /** The mail page's name for launch: a tapped attachment's document asked for under its file name. */
    public void onAttachmentStaged(String filename) {
        launch(filename);
    }

    /** The permission launchers' name for launch: one permission, or several at once. */
    public void requestPermissions(String permission) {
        launch(permission);
    }

    public void requestPermissions(String[] permissions) {
        launch(permissions);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return launcher.getContract();
    }

    /** Wrappers of one remembered launcher are equal, so recomposition sees no change. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ActionCallbacks && ((ActionCallbacks) other).launcher == launcher;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(launcher);
    }
}
