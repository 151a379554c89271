/*
 * Copies the first plane of the newest available image into a shared holder, then counts down a
 * latch so a waiting thread can proceed. Only the first bytes stored are kept.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class ImageCaptureListener implements ImageReader.OnImageAvailableListener {
    public final ObjectBox result;
    public final CountDownLatch latch;

    public ImageCaptureListener(ObjectBox result, ScreenCaptureBridge bridge, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        Image image;
        ObjectBox holder = this.result;
        try {
            image = imageReader.acquireLatestImage();
        } catch (Exception e) {
            // A failed acquire is treated like no image: nothing is stored and the latch is not
            // counted down.
            image = null;
        }
        if (image != null) {
            try {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                if (holder.a == null) {
                    holder.a = bytes;
                }
            } finally {
                try {
                    image.close();
                } catch (Throwable e) {
                }
            }
            this.latch.countDown();
        }
    }
}
