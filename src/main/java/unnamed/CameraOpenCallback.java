package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.CountDownLatch;

public final class CameraOpenCallback extends CameraDevice.StateCallback {
    public final ValueHolder7 cameraHolder;
    public final CountDownLatch latch;
    public final ValueHolder7 errorHolder;

    public CameraOpenCallback(ValueHolder7 cameraHolder, CountDownLatch latch, ValueHolder7 errorHolder) {
        this.cameraHolder = cameraHolder;
        this.latch = latch;
        this.errorHolder = errorHolder;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        cameraDevice.getClass();
        this.cameraHolder.value = cameraDevice;
        this.latch.countDown();
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        cameraDevice.getClass();
        try {
            cameraDevice.close();
        } catch (Throwable th) {
        }
        this.latch.countDown();
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int errorCode) {
        cameraDevice.getClass();
        String codeName;
        switch (errorCode) {
            case 1:
                codeName = "camera_in_use";
                break;
            case 2:
                codeName = "max_cameras_in_use";
                break;
            case 3:
                codeName = "camera_disabled";
                break;
            case 4:
                codeName = "camera_device_error";
                break;
            case 5:
                codeName = "camera_service_error";
                break;
            default:
                codeName = "unknown";
                break;
        }
        this.errorHolder.value = "camera open error " + errorCode + " (" + codeName + ")";
        try {
            cameraDevice.close();
        } catch (Throwable th) {
        }
        this.latch.countDown();
    }
}
