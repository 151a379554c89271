package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one background job selected by tag. What first to fourth hold depends on the tag. Only tag
 * 0, the RDP camera's cleanup (CameraSession's close), is in the build; the first commit's whole
 * class, with its other tags, waits in src/unbuilt.
 */
public final class ThreadedTask implements Runnable {
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the camera cleanup task, tag 0.
     */
    public ThreadedTask(ReplaceWithLocationBridge bridge, ValueHolder7 sessionHolder, ValueHolder7 deviceHolder, CountDownLatch latch, ImageReader imageReader) {
        this.tag = 0;
        this.first = sessionHolder;
        this.second = deviceHolder;
        this.third = latch;
        this.fourth = imageReader;
    }

    public ThreadedTask(Object first, Object second, Object third, Object fourth, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ValueHolder7 sessionHolder = (ValueHolder7) this.first;
                ValueHolder7 deviceHolder = (ValueHolder7) this.second;
                CountDownLatch latch = (CountDownLatch) this.third;
                ImageReader imageReader = (ImageReader) this.fourth;
                // Each close has its own guard, so one failure does not stop the others. Each
                // holder is cleared and the latch counted down whatever happens.
                try {
                    CameraCaptureSession session = (CameraCaptureSession) sessionHolder.value;
                    if (session != null) {
                        session.close();
                    }
                } catch (Throwable ignored) {
                }
                sessionHolder.value = null;
                try {
                    CameraDevice device = (CameraDevice) deviceHolder.value;
                    if (device != null) {
                        device.close();
                    }
                } catch (Throwable ignored) {
                }
                deviceHolder.value = null;
                try {
                    imageReader.close();
                } catch (Throwable ignored) {
                }
                // Counting down last means waiters resume only after the session, device and
                // reader have all been closed.
                latch.countDown();
                return;
            default:
                throw new IllegalStateException("ThreadedTask tag " + this.tag + " is not in the build");
        }
    }
}
