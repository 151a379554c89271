package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.ImageReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import sh.haven.rdp.RdpCameraFormat;
import sh.haven.rdp.RdpCameraMode;

/**
 * The RDP camera's frame reader (ReplaceWithLocationBridge kind 2's openCamera): each frame the
 * gate lets through goes to the sink encoded as the mode asks, NV12 or MJPG.
 */
public final class CameraFrameListener implements ImageReader.OnImageAvailableListener {
    public final ReplaceWithLocationBridge source;
    public final AtomicBoolean closed;
    public final FrameCallback gate;
    public final RdpCameraMode mode;
    public final int width;
    public final int height;
    public final CloseCallback sink;

    public CameraFrameListener(ReplaceWithLocationBridge source, AtomicBoolean closed, FrameCallback gate, RdpCameraMode mode,
            int width, int height, CloseCallback sink) {
        this.source = source;
        this.closed = closed;
        this.gate = gate;
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.sink = sink;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            if (!closed.get() && Boolean.TRUE.equals(gate.produce())) {
                sink.invoke(encode(image, mode.getFormat(), width, height));
            }
        } catch (RuntimeException e) {
            ((Function2) source.secondary).invoke("E", "RDP camera frame failed: " + e.getMessage());
        } finally {
            image.close();
        }
    }

    /** A YUV_420_888 frame as NV12 (Y plane, then interleaved U and V) or as a JPEG. */
    static byte[] encode(Image image, RdpCameraFormat format, int width, int height) {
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
