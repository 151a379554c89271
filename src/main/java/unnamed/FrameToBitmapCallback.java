/*
 * Receives SPICE frames for a session and turns each one into a Bitmap through the session's
 * frameDecoder. On each frame it records a new surface size when the size changes, advances the
 * session's frame counter and passes the bitmap to onFrameBitmap when that callback is set. Frames
 * that arrive after the session is closed are dropped. Any exception is logged with the frame's
 * size and pixel byte count, then handed to onError.
 */
package unnamed;

import android.graphics.Bitmap;

import sh.haven.spice.FrameCallback;
import sh.haven.spice.FrameData;

public final class FrameToBitmapCallback implements FrameCallback {
    public final SpiceSession this$0;

    public FrameToBitmapCallback(SpiceSession session) {
        this.this$0 = session;
    }

    @Override // sh.haven.spice.FrameCallback
    public final void onFrame(FrameData frameData) {
        if (this.this$0.closed) {
            return;
        }
        try {
            // Masking with 65535 reads width and height as unsigned 16-bit values, so a raw -1
            // becomes 65535 rather than a negative size.
            final int width_Mh2AYeg = frameData.getWidth_Mh2AYeg() & 65535;
            final int height_Mh2AYeg = frameData.getHeight_Mh2AYeg() & 65535;
            // Logs and stores the size only on a change, so a stream of same-sized frames produces
            // one "surface size" line.
            if (width_Mh2AYeg != this.this$0.surfaceWidth || height_Mh2AYeg != this.this$0.surfaceHeight) {
                SpiceSession session = this.this$0;
                session.surfaceWidth = width_Mh2AYeg;
                session.surfaceHeight = height_Mh2AYeg;
                session.log("D", "surface size: " + width_Mh2AYeg + "x" + height_Mh2AYeg);
            }
            Bitmap bitmap = (Bitmap) this.this$0.frameDecoder.decode(frameData);
            ValueStateFlow valueStateFlow = this.this$0.frameCount;
            // The counter is raised after a successful decode and before the bitmap callback, so
            // it counts decoded frames even when no callback is set.
            valueStateFlow.updateState(null, Long.valueOf(((Number) valueStateFlow.getValue()).longValue() + 1));
            BitmapCallback bitmapCallback = this.this$0.onFrameBitmap;
            if (bitmapCallback != null) {
                bitmapCallback.invoke(bitmap);
            }
        } catch (Exception e) {
            // Uses unsigned string forms of the raw width and height so the message shows the same
            // sizes as the masked values above.
            this.this$0.log("E", StringConcat.builderOf("frameToBitmap failed (", UnsignedShort.toUnsignedString(frameData.getWidth_Mh2AYeg()), "x", UnsignedShort.toUnsignedString(frameData.getHeight_Mh2AYeg()), ", ").append(frameData.getPixels().length).append(" bytes): ").append(e.getMessage()).toString());
            ErrorCallback errorCallback = this.this$0.onError;
            if (errorCallback != null) {
                errorCallback.invoke(e);
            }
        }
    }
}
