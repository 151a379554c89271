package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A URI kept while a permission request is out, with the mode it was picked for; the result
 * handler takes both and clears them.
 * The terminal screen's camera scan keeps its state in one (under the name ScanLauncherState): the
 * picture's output URI and its scan mode while the camera is out ({@link #start}), and the request
 * waiting for the camera permission ({@link #pendingRequest}, {@link #awaitingPermission}).
 */
public final class PendingUri {
    public Uri uri;
    public Object mode;

    /** The scan asked for while the camera permission is being requested. */
    public Object pendingRequest;

    /** Whether a camera permission request made for {@link #pendingRequest} is out. */
    public boolean awaitingPermission;

    /**
     * Opens the camera for {@code request}: the picture's output URI made by {@code uriFactory}
     * from the request and kept with it until the picture's result comes back, then handed to
     * {@code launchCamera}. Where no camera app takes it, nothing is kept and {@code onUnavailable}
     * runs.
     */
    public void start(Object request, Function1 uriFactory, Function1 launchCamera, Function0 onUnavailable) {
        Uri output = (Uri) uriFactory.invoke(request);
        uri = output;
        mode = request;
        try {
            launchCamera.invoke(output);
        } catch (ActivityNotFoundException e) {
            uri = null;
            mode = null;
            onUnavailable.invoke();
        }
    }
}
