package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;
import sh.haven.rdp.RdpCameraDevice;
import sh.haven.rdp.RdpCameraFormat;
import sh.haven.rdp.RdpCameraMode;

/**
 * One name for several holders; the first commit's whole class (crypto objects for a biometric
 * prompt, text layout inputs) waits in src/unbuilt. Here only the RDP camera's device source:
 * primary is the Android context, the cameras come from camera2, and each open stream hands its
 * frames, encoded in the asked format, to the frame sink while the frame gate allows.
 */
public final class CryptoHolder {
    public final Object primary;
    /** primary under the name the RDP permission check reads. */
    public final Object value;
    public final Function2 logger;
    public final CameraManager cameras;
    /** A text input view's holder (KeyboardSync): its lazy InputMethodManager. */
    public Object secondary;
    /** A text input view's holder (KeyboardSync): its SoftwareKeyboardControllerCompat. */
    public Object tertiary;

    public CryptoHolder(Context context, Function2 logger) {
        this.primary = context;
        this.value = context;
        this.logger = logger;
        Object service = context.getSystemService(Context.CAMERA_SERVICE);
        this.cameras = service instanceof CameraManager ? (CameraManager) service : null;
    }

    /**
     * The backward-compatible cameras, at most the first front and the first back one, each with
     * MJPG modes at 30 and 15 fps for its sizes and NV12 modes for sizes within 640x480. The sizes
     * are the preset ones the camera has, else its two largest even ones within 1920x1080.
     */
    public List listCameras() {
        List devices = new ArrayList();
        if (cameras == null) {
            return devices;
        }
        String[] ids;
        try {
            ids = cameras.getCameraIdList();
        } catch (Exception e) {
            return devices;
        }
        List<Object[]> found = new ArrayList<>();
        boolean frontSeen = false;
        boolean backSeen = false;
        for (String id : ids) {
            CameraCharacteristics characteristics;
            try {
                characteristics = cameras.getCameraCharacteristics(id);
            } catch (Exception e) {
                continue;
            }
            int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            boolean compatible = false;
            for (int i = 0; capabilities != null && i < capabilities.length; i++) {
                compatible |= capabilities[i] == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE;
            }
            Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            int facing = lensFacing != null ? lensFacing : CameraCharacteristics.LENS_FACING_BACK;
            if (!compatible || (facing == CameraCharacteristics.LENS_FACING_FRONT && frontSeen)
                    || (facing == CameraCharacteristics.LENS_FACING_BACK && backSeen)) {
                continue;
            }
            frontSeen |= facing == CameraCharacteristics.LENS_FACING_FRONT;
            backSeen |= facing == CameraCharacteristics.LENS_FACING_BACK;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] outputSizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
            List modes = modesFor(outputSizes == null ? new Size[0] : outputSizes);
            if (!modes.isEmpty()) {
                found.add(new Object[]{id, facing, modes});
            }
        }
        found.sort(Comparator.comparingInt((Object[] camera) -> (Integer) camera[1]).thenComparing(camera -> (String) camera[0]));
        int externalCount = 0;
        for (Object[] camera : found) {
            int facing = (Integer) camera[1];
            String name = facing == CameraCharacteristics.LENS_FACING_FRONT ? "Front Camera"
                    : facing == CameraCharacteristics.LENS_FACING_BACK ? "Back Camera"
                    : ++externalCount == 1 ? "External Camera" : "External Camera " + externalCount;
            devices.add(new RdpCameraDevice((String) camera[0], name, (List) camera[2]));
        }
        return devices;
    }

    private static List modesFor(Size[] outputSizes) {
        Set<Pair2> sizes = new HashSet<>();
        for (Size size : outputSizes) {
            sizes.add(new Pair2(size.getWidth(), size.getHeight()));
        }
        List<Pair2> chosen = new ArrayList<>();
        for (Object preset : RdpCameraManager.PRESET_SIZES) {
            if (sizes.contains(preset)) {
                chosen.add((Pair2) preset);
            }
        }
        if (chosen.isEmpty()) {
            for (Pair2 size : sizes) {
                int width = (Integer) size.first;
                int height = (Integer) size.second;
                if (width >= 160 && width <= 1920 && height >= 120 && height <= 1080 && width % 2 == 0 && height % 2 == 0) {
                    chosen.add(size);
                }
            }
            chosen.sort(Collections.reverseOrder(Comparator.comparingInt((Pair2 size) -> (Integer) size.first * (Integer) size.second)));
            chosen = chosen.subList(0, Math.min(2, chosen.size()));
        }
        List modes = new ArrayList();
        for (Pair2 size : chosen) {
            modes.add(new RdpCameraMode(RdpCameraFormat.MJPG, (Integer) size.first, (Integer) size.second, 30, null));
            modes.add(new RdpCameraMode(RdpCameraFormat.MJPG, (Integer) size.first, (Integer) size.second, 15, null));
        }
        for (Pair2 size : chosen) {
            if ((Integer) size.first <= 640 && (Integer) size.second <= 480) {
                modes.add(new RdpCameraMode(RdpCameraFormat.NV12, (Integer) size.first, (Integer) size.second, 30, null));
                modes.add(new RdpCameraMode(RdpCameraFormat.NV12, (Integer) size.first, (Integer) size.second, 15, null));
            }
        }
        return modes;
    }

    /**
     * Opens the camera and repeats a capture at the mode's size and frame rate (1..60) on its own
     * thread. Each frame the gate lets through goes to sink encoded as the mode asks. Returns the
     * stream's handle once the capture runs, or null without the CAMERA permission, a camera
     * service, or a start within 3.5 s.
     */
    @android.annotation.SuppressLint("MissingPermission")
    public Closeable openCamera(String cameraId, RdpCameraMode mode, FrameCallback gate, CloseCallback sink) throws InterruptedException, IOException {
        if (cameras == null || ((Context) primary).checkSelfPermission("android.permission.CAMERA") != 0) {
            return null;
        }
        int width = mode.getWidth_pVg5ArA();
        int height = mode.getHeight_pVg5ArA();
        int fps = Math.max(1, Math.min(60, mode.getFps_pVg5ArA()));
        HandlerThread thread = new HandlerThread("rdp-cam-" + cameraId);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2);
        AtomicBoolean closed = new AtomicBoolean(false);
        AtomicReference<CameraDevice> deviceRef = new AtomicReference<>();
        AtomicReference<CameraCaptureSession> sessionRef = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean started = new AtomicBoolean(false);
        Closeable stream = () -> {
            if (closed.compareAndSet(false, true)) {
                CameraCaptureSession session = sessionRef.getAndSet(null);
                CameraDevice device = deviceRef.getAndSet(null);
                try {
                    if (session != null) {
                        session.close();
                    }
                    if (device != null) {
                        device.close();
                    }
                    reader.close();
                } finally {
                    thread.quitSafely();
                }
            }
        };
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                if (!closed.get() && Boolean.TRUE.equals(gate.produce())) {
                    sink.invoke(encode(image, mode.getFormat()));
                }
            } catch (RuntimeException e) {
                logger.invoke("E", "RDP camera frame failed: " + e.getMessage());
            } finally {
                image.close();
            }
        }, handler);
        try {
            cameras.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    deviceRef.set(device);
                    if (closed.get()) {
                        device.close();
                        latch.countDown();
                        return;
                    }
                    try {
                        device.createCaptureSession(Collections.singletonList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                sessionRef.set(session);
                                try {
                                    CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                                    request.addTarget(reader.getSurface());
                                    request.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(fps, fps));
                                    session.setRepeatingRequest(request.build(), null, handler);
                                    started.set(true);
                                } catch (Exception e) {
                                    logger.invoke("E", "RDP camera capture failed: " + e.getMessage());
                                }
                                latch.countDown();
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                                latch.countDown();
                            }
                        }, handler);
                    } catch (Exception e) {
                        logger.invoke("E", "RDP camera session failed: " + e.getMessage());
                        latch.countDown();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                    latch.countDown();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    logger.invoke("E", "RDP camera error " + error);
                    latch.countDown();
                }
            }, handler);
        } catch (Exception e) {
            logger.invoke("E", "RDP camera openCamera threw: " + e.getMessage());
            stream.close();
            return null;
        }
        if (latch.await(3500L, TimeUnit.MILLISECONDS) && started.get()) {
            return stream;
        }
        stream.close();
        return null;
    }

    /** A YUV_420_888 frame as NV12 (Y plane, then interleaved U and V) or as a JPEG. */
    static byte[] encode(Image image, RdpCameraFormat format) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] out = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        boolean nv12 = format == RdpCameraFormat.NV12;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                byte cb = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
                byte cr = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                out[pos++] = nv12 ? cb : cr;
                out[pos++] = nv12 ? cr : cb;
            }
        }
        if (nv12) {
            return out;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(out, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 80, jpeg);
        return jpeg.toByteArray();
    }
}
