/*
 * Packs seven coroutine bodies into one class, chosen by kind. Kind 0 connects an app window's VNC
 * client, 1 changes an SFTP file's permissions, 2 Base64-encodes image bytes, and 3 starts an
 * rclone media server and yields its port. Kinds 4 and 5 drop a pending or session channel and
 * complete its deferred, and any other kind looks up a volume through UsbMountCorrelator. invoke
 * builds a fresh copy through create and runs invokeSuspend; create keeps the kind and re-casts
 * target and objArg to that kind's types. Any Throwable leaving a body is rethrown unchanged.
 */
package unnamed;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.net.Socket;
import java.util.Objects;

import org.json.JSONObject;

import sh.haven.rclone.binding.rcbridge.RbResult;
import sh.haven.rclone.binding.rcbridge.Rcbridge;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ConnectCoroutine extends ContinuationImpl3 implements Function2 {
    /**
     * Values 0 to 5 name their bodies; any other value runs the volume lookup, and create maps it
     * to 6.
     */
    public final byte kind;
    public final Object target;
    public final int intArg;
    public final Object objArg;

    /**
     * Used by kinds 1, 2, 4 and 5, which pass the int first; kinds 0, 3 and 6 use the String-first
     * constructor below.
     */
    public ConnectCoroutine(Object obj, int i, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
        this.intArg = i;
        this.objArg = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object objArg = this.objArg;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Each case rebuilds the same kind with the new continuation. A target or objArg
                // of the wrong type for the kind fails here with ClassCastException.
                return new ConnectCoroutine((StateHolder4) target, (String) objArg, this.intArg, continuation, (byte) 0);
            case 1:
                return new ConnectCoroutine((SftpSessionAdapter) target, this.intArg, (String) objArg, continuation, (byte) 1);
            case 2:
                return new ConnectCoroutine((byte[]) target, this.intArg, (String) objArg, continuation, (byte) 2);
            case 3:
                return new ConnectCoroutine((SftpViewModel) target, (String) objArg, this.intArg, continuation, (byte) 3);
            case 4:
                return new ConnectCoroutine((CoroutineOwner) target, this.intArg, (PendingChannel) objArg, continuation, (byte) 4);
            case 5:
                return new ConnectCoroutine((CoroutineOwner) target, this.intArg, (SessionState13) objArg, continuation, (byte) 5);
            default:
                return new ConnectCoroutine((UsbMountCorrelator) target, (String) objArg, this.intArg, continuation, (byte) 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Kinds 0, 1, 4 and 5 discard the value of invokeSuspend and return the unit value. Kinds
        // 2, 3 and the default return it, so callers get the Base64 string, the port or the volume
        // result.
        switch (b) {
            case 0:
                ConnectCoroutine connectCoroutine = (ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                connectCoroutine.invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ConnectCoroutine connectCoroutine2 = (ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                connectCoroutine2.invokeSuspend(unitHolder);
                return unitHolder;
            case 2:
                return ((ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
            case 3:
                return ((ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
            case 4:
                // Kinds 4 and 5 cast the scope argument to ChannelScope rather than
                // CoroutineScope.
                ConnectCoroutine connectCoroutine3 = (ConnectCoroutine) create((ChannelScope) obj, (Continuation) obj2);
                connectCoroutine3.invokeSuspend(unitHolder);
                return unitHolder;
            case 5:
                ConnectCoroutine connectCoroutine4 = (ConnectCoroutine) create((ChannelScope) obj, (Continuation) obj2);
                connectCoroutine4.invokeSuspend(unitHolder);
                return unitHolder;
            default:
                return ((ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object integer;
        try {
            byte b = this.kind;
            switch (b) {
                case 0:
                    AppUtils2.throwOnFailure(obj);
                    Animator2 animator2 = new Animator2((byte) 2);
                    StateHolder4 stateHolder4 = (StateHolder4) this.target;
                    animator2.pixelDepth = PixelDepth.BPP_24_TRUE;
                    VncEventHandler vncEventHandler = new VncEventHandler(stateHolder4, (byte) 0);
                    animator2.eventHandler = vncEventHandler;
                    VncEventHandler vncEventHandler2 = new VncEventHandler(stateHolder4, (byte) 1);
                    animator2.statusHandler = vncEventHandler2;
                    // The controller becomes the target's job before the socket opens, so it stays
                    // there even if the connect fails.
                    ModeController modeController = new ModeController(animator2);
                    ((StateHolder4) this.target).job = modeController;
                    try {
                        String str = (String) this.objArg;
                        int port = this.intArg;
                        // A null host throws here, inside the try, and is reported through the
                        // error flow like any other connect failure.
                        str.getClass();
                        modeController.connect(new Socket(str, port), str);
                        ((StateHolder4) this.target).isLoading.updateState(null, Boolean.TRUE);
                    } catch (Exception e) {
                        ValueStateFlow valueStateFlow = ((StateHolder4) this.target).error;
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Failed to connect to the app window";
                        }
                        valueStateFlow.updateState(null, message);
                    }
                    return UnitHolder.INSTANCE;
                case 1:
                    AppUtils2.throwOnFailure(obj);
                    try {
                        // lets the compiler accept the catch clauses below
                        if (false) {
                            throw (JSchException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        ((SftpSessionAdapter) this.target).sftp.chmod(this.intArg, (String) this.objArg);
                        // A successful chmod yields the unit value; intArg is passed as the
                        // permission bits and objArg as the path.
                        integer = UnitHolder.INSTANCE;
                    } catch (SftpException e2) {
                        // Each SFTP, JSch or I/O failure is logged with its message and becomes a
                        // null result rather than an exception.
                        HavenLog.error(e2.getMessage(), e2);
                        integer = null;
                    } catch (JSchException e3) {
                        HavenLog.error(e3.getMessage(), e3);
                        integer = null;
                    } catch (IOException e4) {
                        HavenLog.error(e4.getMessage(), e4);
                        integer = null;
                    }
                    return integer;
                case 2:
                    AppUtils2.throwOnFailure(obj);
                    // The helper's value is returned unchanged as this body's result.
                    return TerminalUtils.encodeBitmapToBase64((byte[]) this.target, null, this.intArg, (String) this.objArg);
                case 3:
                    AppUtils2.throwOnFailure(obj);
                    FileSystemFactory fileSystemFactory = ((SftpViewModel) this.target).fileSystemFactory;
                    String str2 = (String) this.objArg;
                    int port2 = this.intArg;
                    fileSystemFactory.getClass();
                    str2.getClass();
                    // Without ready, the body raises the message below and never touches rclone.
                    if (fileSystemFactory.ready) {
                        // The port is widened to long for the bridge call.
                        long port = port2;
                        RcloneResponse response;
                        if (!RcloneBridge.isAvailable()) {
                            // When rclone is absent, a 501 response with a JSON error body is
                            // built locally, so the non-200 path below handles it like a bridge
                            // failure.
                            response = new RcloneResponse(501, "{\"error\":\"rclone is not included in this build\"}");
                        } else {
                            if (!RcloneBridge.initialized) {
                                // Reached when the bridge is available but has not been
                                // initialised.
                                StateChecks.throwIllegalStateMessage("RcloneBridge.initialize() must be called first");
                                return null;
                            }
                            RbResult result = Rcbridge.rbStartMediaServer(str2, port);
                            response = new RcloneResponse((int) result.getStatus(), Objects.requireNonNull(result.getOutput()));
                        }
                        int status = response.status;
                        String body = response.body;
                        if (status != 200) {
                            try {
                                // An error field in a JSON body replaces the raw body, and a body
                                // that is not JSON is kept as it is. In the 501 case the exception
                                // text becomes "rclone is not included in this build".
                                body = new JSONObject(body).optString("error", body);
                            } catch (Exception e) {
                            }
                            throw new RcloneException("startMediaServer", status, Objects.requireNonNull(body));
                        }
                        // On status 200 the body must be JSON with an integer port; a missing
                        // field makes JSONObject throw JSONException, which is rethrown below.
                        int serverPort = new JSONObject(body).getInt("port");
                        integer = new Integer(serverPort);
                    } else {
                        StateChecks.throwIllegalStateMessage("RcloneClient.initialize() must be called first");
                        integer = null;
                    }
                    return integer;
                case 4:
                    AppUtils2.throwOnFailure(obj);
                    ChannelRegistry channelRegistry = ((CoroutineOwner) this.target).registry;
                    int i = this.intArg;
                    FailableDeferred failableDeferred = ((PendingChannel) this.objArg).deferred;
                    // The channel with id intArg leaves the registry first, so the registry no
                    // longer holds it when the deferred completes with null.
                    channelRegistry.removePendingChannel(i, failableDeferred);
                    failableDeferred.complete(null);
                    return UnitHolder.INSTANCE;
                case 5:
                    AppUtils2.throwOnFailure(obj);
                    ChannelRegistry channelRegistry2 = ((CoroutineOwner) this.target).registry;
                    int i2 = this.intArg;
                    FailableDeferred failableDeferred2 = ((SessionState13) this.objArg).deferred;
                    // Same order as kind 4, for the session channel held by SessionState13.
                    channelRegistry2.removeSessionChannel(i2, failableDeferred2);
                    failableDeferred2.complete(null);
                    return UnitHolder.INSTANCE;
                default:
                    AppUtils2.throwOnFailure(obj);
                    UsbMountCorrelator correlator = (UsbMountCorrelator) this.target;
                    // The native lookup's result is returned as it is.
                    return correlator.nativeFindVolume(this.intArg, (String) this.objArg);
            }
        } catch (Throwable th) {
            // Nothing is wrapped here; rethrow passes the same object on.
            throw rethrow(th);
        }
    }

    public ConnectCoroutine(Object obj, String str, int i, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
        this.objArg = str;
        this.intArg = i;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the unchecked cast to T
     * satisfies the Java type rules. The RuntimeException return type only lets callers write
     * throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
