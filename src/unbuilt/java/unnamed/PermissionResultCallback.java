/*
 * Receives a Boolean that says whether a permission was granted, and reacts according to kind.
 * Kind 0 runs ActionRunner2 only when granted. The other kinds first store the answer in
 * permissionState. Then, if granted, they ask permissionRequester for location, camera or audio
 * permission when Broadcast.checkPermission reports it missing, treating 0 as held.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {
    /**
     * Fixed per instance, and it selects which permission follow-up runs.
     */
    public final byte kind;

    public final Context context;

    public final ActionCallbacks permissionRequester;

    public final MutableState permissionState;

    public PermissionResultCallback(Context context, ActionCallbacks permissionRequester, MutableState permissionState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        MutableState permissionState = this.permissionState;
        ActionCallbacks permissionRequester = this.permissionRequester;
        Context context = this.context;
        // Unboxing throws NullPointerException if the result is null.
        boolean isGranted = (Boolean) obj;
        switch (kind) {
            case 0:
                // Kind 0 never writes permissionState and runs ActionRunner2 only on a grant.
                if (isGranted) {
                    ActionRunner2.run(context, permissionRequester, permissionState);
                }
                return unit;
            case 1:
                // Stored before any request, so the state reflects this answer even when a further
                // request follows.
                permissionState.setValue(isGranted);
                if (isGranted) {
                    // Recast as 1 when held and 0 otherwise.
                    int fineGranted = (Broadcast.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 ? 0 : 1);
                    int coarseGranted = (Broadcast.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0 ? 0 : 1);
                    // Both location permissions are requested together only when neither is held.
                    // Holding either one, for example coarse only, skips the request.
                    if (fineGranted == 0 && coarseGranted == 0) {
                        permissionRequester.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    }
                }
                return unit;
            case 2:
                permissionState.setValue(isGranted);
                // Kind 2 requests the camera only when the grant is true and the camera is not yet
                // held.
                if (isGranted && Broadcast.checkPermission(context, "android.permission.CAMERA") != 0) {
                    permissionRequester.requestPermissions("android.permission.CAMERA");
                }
                return unit;
            default:
                // Every kind above 2 follows this audio path.
                permissionState.setValue(isGranted);
                if (isGranted && Broadcast.checkPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                    permissionRequester.requestPermissions("android.permission.RECORD_AUDIO");
                }
                return unit;
        }
    }
}
