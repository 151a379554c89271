/*
 * Capture-session state callback that reports its single outcome through shared holders. On
 * success it stores the session, and on failure it stores an error message. Either way it counts
 * the latch down, so a waiting thread can wake and check which holder was filled.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.CountDownLatch;

public final class SessionCallback2 extends CameraCaptureSession.StateCallback {
    public final ValueHolder errorHolder;
    public final CountDownLatch latch;
    public final ValueHolder sessionHolder;

    public SessionCallback2(ValueHolder sessionHolder, CountDownLatch countDownLatch, ValueHolder errorHolder) {
        this.sessionHolder = sessionHolder;
        this.latch = countDownLatch;
        this.errorHolder = errorHolder;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();
        this.errorHolder.value = "capture session configuration failed";
        // The holder is written before countDown, and the latch's happens-before guarantee makes
        // that write visible to a thread returning from await.
        this.latch.countDown();
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();
        // The session goes into the holder before the latch is released, so a waiter finds it
        // already set.
        this.sessionHolder.value = cameraCaptureSession;
        this.latch.countDown();
    }
}
