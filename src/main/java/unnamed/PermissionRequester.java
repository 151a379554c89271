/*
 * Coroutine body that asks for one kind of runtime permission for an RDP session; a byte fixed at
 * construction chooses location, camera or microphone. invoke builds a fresh instance through
 * create for the given continuation and runs invokeSuspend on it at once. Each branch reads the
 * session from the protocol state. Only while the session is open and the matching feature flag is
 * set does it call requestPermissions on the ActionCallbacks, and only when the permission may be
 * missing. No branch calls a suspending function, so each returns Unit directly.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class PermissionRequester extends ContinuationImpl3 implements Function2 {
    /**
     * 0 asks for location, 1 for camera, and any other value for microphone.
     */
    public final byte variant;
    public final ProtocolType2 protocol;
    public final ActionCallbacks contextApi;

    public PermissionRequester(ProtocolType2 protocolType2, ActionCallbacks actionCallbacks, Continuation continuation, byte b) {
        // Passes 2 to the superclass, matching invoke's two arguments: the scope and the
        // continuation.
        super(2, continuation);
        this.variant = b;
        this.protocol = protocolType2;
        this.contextApi = actionCallbacks;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same protocol and callbacks, and the scope
        // is not kept. Variants other than 0 and 1 become 2, which takes the same default branch.
        switch (this.variant) {
            case 0:
                return new PermissionRequester(this.protocol, this.contextApi, continuation, (byte) 0);
            case 1:
                return new PermissionRequester(this.protocol, this.contextApi, continuation, (byte) 1);
            default:
                return new PermissionRequester(this.protocol, this.contextApi, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invokeSuspend runs with Unit as its resumed value and its result is discarded, so the
        // caller always gets Unit back.
        switch (this.variant) {
            case 0:
                ((PermissionRequester) create(scope, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ((PermissionRequester) create(scope, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((PermissionRequester) create(scope, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProtocolType2 protocolType2 = this.protocol;
        switch (this.variant) {
            case 0: {
                AppUtils2.throwIfError(obj);
                // The protocol must be an RdpConnectionState; any other ProtocolType2 throws
                // ClassCastException here. Each branch first passes the resumed value to
                // AppUtils2.throwIfError.
                RdpSession rdpSession = ((RdpConnectionState) protocolType2).session;
                LocationProvider locationProvider;
                // Requests both location permissions in one call when the session is open and
                // hasLocation is set, unless a provider exists that reports itself
                // available.
                if (!rdpSession.closed && rdpSession.hasLocation && ((locationProvider = rdpSession.locationProvider) == null || !locationProvider.isAvailable())) {
                    this.contextApi.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"});
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                AppUtils2.throwIfError(obj);
                RdpSession rdpSession2 = ((RdpConnectionState) protocolType2).session;
                // Camera is requested only while the session is open and hasCamera is set. With no
                // camera manager it asks without checking; otherwise it asks only when
                // checkSelfPermission is non-zero, since 0 is PackageManager.PERMISSION_GRANTED.
                if (!rdpSession2.closed && rdpSession2.hasCamera) {
                    RdpCameraManager rdpCameraManager = rdpSession2.camera;
                    // The Context comes from the camera manager's context.value, so that holder
                    // must contain a Context.
                    if (rdpCameraManager == null || ((Context) rdpCameraManager.context.value).checkSelfPermission("android.permission.CAMERA") != 0) {
                        this.contextApi.requestPermissions("android.permission.CAMERA");
                    }
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 2 and any other value follow the same pattern for RECORD_AUDIO, gated on
            // hasMicrophone and checked through the microphone's contextHolder.
            default: {
                AppUtils2.throwIfError(obj);
                RdpSession rdpSession3 = ((RdpConnectionState) protocolType2).session;
                if (!rdpSession3.closed && rdpSession3.hasMicrophone) {
                    RdpMicrophoneCapture rdpMicrophoneCapture = rdpSession3.microphone;
                    if (rdpMicrophoneCapture == null || ((Context) rdpMicrophoneCapture.contextHolder.value).checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                        this.contextApi.requestPermissions("android.permission.RECORD_AUDIO");
                    }
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
