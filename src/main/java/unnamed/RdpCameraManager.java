/*
 * Serves RDP camera callbacks by opening cameras through the bridge held in context and tracking
 * each open stream as a Closeable in a concurrent map keyed by device id. startStream replaces any
 * stream for the same device, and stopStream and close release streams while swallowing their
 * close errors. The closed flag is shared state: once close sets it, listCameras returns an empty
 * list and startStream returns false. A stream that finishes opening during shutdown is closed at
 * once instead of being stored.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import sh.haven.rdp.CameraCallback;
import sh.haven.rdp.RdpCameraFormat;
import sh.haven.rdp.RdpCameraMode;

public final class RdpCameraManager implements CameraCallback, Closeable {
    public static final List PRESET_SIZES = AndroidHelpers.listOfAll(new Pair2[]{new Pair2(1280, 720), new Pair2(640, 480), new Pair2(320, 240)});
    public final ReplaceWithLocationBridge context;
    public final PermissionSource permissions;
    public final CameraFactory cameraFactory;
    public final Function2 logger;
    public final ConcurrentHashMap activeStreams;
    public final AtomicBoolean closed;

    public RdpCameraManager(ReplaceWithLocationBridge cryptoHolder, PermissionSource permissionSource, CameraFactory cameraFactory, Function2 function2) {
        this.context = cryptoHolder;
        this.permissions = permissionSource;
        this.cameraFactory = cameraFactory;
        this.logger = function2;
        this.activeStreams = new ConcurrentHashMap();
        this.closed = new AtomicBoolean(false);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // compareAndSet lets only the first close call tear down. The values are copied and the
        // map cleared before any stream is closed, and each close is wrapped so that one failure
        // does not stop the rest.
        if (this.closed.compareAndSet(false, true)) {
            List listList = CollectionsKt.toList(this.activeStreams.values());
            this.activeStreams.clear();
            Iterator it = listList.iterator();
            while (it.hasNext()) {
                try {
                    ((Closeable) it.next()).close();
                } catch (Throwable unused) {
                }
            }
        }
    }

    @Override // sh.haven.rdp.CameraCallback
    public final List listCameras() {
        Object list;
        List list2 = EmptyList.INSTANCE;
        if (this.closed.get()) {
            return list2;
        }
        // Any exception from the bridge becomes a failure result and then an empty list, so
        // callers never see the throw.
        try {
            list = this.context.listCameras();
        } catch (Throwable th) {
            list = new FailureResult(th);
        }
        if (list instanceof FailureResult) {
            list = list2;
        }
        return (List) list;
    }

    @Override // sh.haven.rdp.CameraCallback
    public final boolean startStream(String deviceId, RdpCameraMode mode) {
        deviceId.getClass();
        mode.getClass();
        if (this.closed.get()) {
            return false;
        }
        ReplaceWithLocationBridge context = this.context;
        Context context2 = (Context) context.primary;
        Function2 logger = this.logger;
        // Any result other than 0 (PERMISSION_GRANTED) means the permission is missing, and the
        // stream is refused rather than requested here.
        if (context2.checkSelfPermission("android.permission.CAMERA") != 0) {
            logger.invoke("D", "RDP camera stream waiting for CAMERA permission");
            return false;
        }
        // Releases any current stream for this device before opening a new one.
        stopStream(deviceId);
        Object objOpenCamera;
        try {
            // The frame and close callbacks are bound to this manager and the device id.
            objOpenCamera = context.openCamera(deviceId, mode, new FrameCallback(this, deviceId, (byte) 22), new CloseCallback(this, deviceId, (byte) 25));
        } catch (Throwable th) {
            objOpenCamera = new FailureResult(th);
        }
        Throwable error = NullChecks.exceptionOrNull(objOpenCamera);
        if (error != null) {
            logger.invoke("E", "RDP camera open failed: " + error.getMessage());
        }
        Closeable closeable = (Closeable) (objOpenCamera instanceof FailureResult ? null : objOpenCamera);
        if (closeable == null) {
            return false;
        }
        // Rechecks the flag after opening, because close may have cleared the map meanwhile; the
        // new stream is closed here instead of being stored where nothing would close it.
        if (this.closed.get()) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
            return false;
        }
        // put returns any stream stored under the same id since the earlier stopStream. It is
        // closed so that only the newest stays open.
        Closeable closeable2 = (Closeable) this.activeStreams.put(deviceId, closeable);
        if (closeable2 != null) {
            try {
                closeable2.close();
            } catch (Throwable unused2) {
            }
        }
        RdpCameraFormat format = mode.getFormat();
        // Width, height and fps are printed unsigned, giving for example "RDP camera stream active
        // (<format> 640x480@30)".
        String unsignedString = UnsignedInt.toUnsignedString(mode.getWidth_pVg5ArA());
        String unsignedString2 = UnsignedInt.toUnsignedString(mode.getHeight_pVg5ArA());
        String unsignedString3 = UnsignedInt.toUnsignedString(mode.getFps_pVg5ArA());
        logger.invoke("D", StringConcat.joinParts(new StringBuilder("RDP camera stream active (").append(format).append(" ").append(unsignedString).append("x"), unsignedString2, "@", unsignedString3, ")"));
        return true;
    }

    @Override // sh.haven.rdp.CameraCallback
    public final void stopStream(String deviceId) {
        deviceId.getClass();
        Closeable closeable = (Closeable) this.activeStreams.remove(deviceId);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
            // Logs only when a stream was actually removed, so stopping an unknown id is silent.
            this.logger.invoke("D", "RDP camera stream stopped");
        }
    }
}
