package unnamed;

import android.graphics.Bitmap;

/**
 * Turns a remote desktop's RGBA frame (4 bytes a pixel, rows top to bottom) into an ARGB_8888
 * Bitmap.
 */
public final class FrameDecoder {
    public Object decode(sh.haven.spice.FrameData frame) {
        return toBitmap(frame.getPixels(), frame.getWidth_Mh2AYeg() & 0xffff, frame.getHeight_Mh2AYeg() & 0xffff);
    }

    public static Bitmap toBitmap(byte[] rgba, int width, int height) {
        int count = width * height;
        if (width <= 0 || height <= 0 || rgba.length < count * 4) {
            throw new IllegalArgumentException("frame of " + rgba.length + " bytes for " + width + "x" + height);
        }
        int[] argb = new int[count];
        for (int i = 0, at = 0; i < count; i++, at += 4) {
            argb[i] = (rgba[at + 3] & 0xff) << 24 | (rgba[at] & 0xff) << 16 | (rgba[at + 1] & 0xff) << 8 | rgba[at + 2] & 0xff;
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
