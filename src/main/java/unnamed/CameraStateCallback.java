package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Range;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

/**
 * The RDP camera's open callback (ReplaceWithLocationBridge kind 2's openCamera): an opened device
 * gets a capture session on the reader's surface repeating at the asked frame rate; started is set
 * once it runs. Every outcome counts the latch down, so the opener stops waiting.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final AtomicBoolean closed;
    public final CountDownLatch latch;
    public final ValueHolder7 deviceRef;
    public final ImageReader reader;
    public final Handler handler;
    public final ReplaceWithLocationBridge source;
    public final ValueHolder7 sessionRef;
    public final AtomicBoolean started;
    public final int fps;

    public CameraStateCallback(AtomicBoolean closed, CountDownLatch latch, ValueHolder7 deviceRef, ImageReader reader,
            Handler handler, ReplaceWithLocationBridge source, ValueHolder7 sessionRef, AtomicBoolean started, int fps) {
        this.closed = closed;
        this.latch = latch;
        this.deviceRef = deviceRef;
        this.reader = reader;
        this.handler = handler;
        this.source = source;
        this.sessionRef = sessionRef;
        this.started = started;
        this.fps = fps;
    }

    private void log(String message) {
        ((Function2) source.secondary).invoke("E", message);
    }

    @Override
    public void onOpened(CameraDevice device) {
        deviceRef.value = device;
        if (closed.get()) {
            device.close();
            deviceRef.value = null;
            latch.countDown();
            return;
        }
        try {
            device.createCaptureSession(Collections.singletonList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    sessionRef.value = session;
                    try {
                        CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                        request.addTarget(reader.getSurface());
                        request.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(fps, fps));
                        session.setRepeatingRequest(request.build(), null, handler);
                        started.set(true);
                    } catch (Exception e) {
                        log("RDP camera capture failed: " + e.getMessage());
                    }
                    latch.countDown();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    log("RDP camera session configuration failed");
                    latch.countDown();
                }
            }, handler);
        } catch (Exception e) {
            log("RDP camera session failed: " + e.getMessage());
            latch.countDown();
        }
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        device.close();
        deviceRef.value = null;
        latch.countDown();
    }

    @Override
    public void onError(CameraDevice device, int error) {
        device.close();
        deviceRef.value = null;
        log("RDP camera error " + error);
        latch.countDown();
    }
}
