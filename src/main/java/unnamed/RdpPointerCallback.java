/*
 * Receives pointer events from an RDP session and forwards them to the session's listeners, doing
 * nothing once the session is closed. A pointer bitmap arrives as four 16-bit values read as
 * unsigned plus raw RGBA bytes; it is checked, converted to an ARGB bitmap, stored as the
 * session's last pointer and passed on with the last two values. The default-pointer event replays
 * that stored pointer, the hidden event sends a null bitmap, and position events pass unsigned
 * coordinates to the position listener.
 */
package unnamed;

import android.graphics.Bitmap;

import sh.haven.rdp.PointerCallback;

public final class RdpPointerCallback implements PointerCallback {
    public final RdpSession host;

    public RdpPointerCallback(RdpSession host) {
        this.host = host;
    }

    @Override
    public final void onPointerBitmap_eDkmWyk(short s, short s2, short s3, short s4, byte[] bArr) {
        bArr.getClass();
        if (this.host.closed) {
            return;
        }
        // Masking reads the shorts as unsigned, so 0xFFFF becomes 65535 rather than -1.
        int i = s & 65535;
        int i2 = s2 & 65535;
        // Needs a positive width and height and at least four bytes per pixel; 32x32 needs 4096
        // bytes, and any bytes past that are ignored.
        if (i <= 0 || i2 <= 0 || bArr.length < i * i2 * 4) {
            this.host.log("E", Strings.builderOf("Bad pointer bitmap ", i, "x", ", ", i2).append(bArr.length).append(" bytes").toString());
            return;
        }
        try {
            this.host.getClass();
            int pixelCount = i * i2;
            int[] iArr = new int[pixelCount];
            // RGBA bytes to ARGB pixels
            for (int pixel = 0; pixel < pixelCount; pixel++) {
                int offset = pixel * 4;
                int red = bArr[offset] & 0xff;
                int green = bArr[offset + 1] & 0xff;
                int blue = bArr[offset + 2] & 0xff;
                // Fourth byte becomes alpha in the top eight bits; bytes FF 00 00 80 give
                // 0x80FF0000.
                iArr[pixel] = (bArr[offset + 3] & 0xff) << 24 | red << 16 | green << 8 | blue;
            }
            Bitmap createBitmap = Bitmap.createBitmap(iArr, i, i2, Bitmap.Config.ARGB_8888);
            createBitmap.getClass();
            // Kept so onPointerDefault can show this bitmap again later.
            this.host.lastPointer = new TripleValue(createBitmap, Integer.valueOf(s3 & 65535), Integer.valueOf(s4 & 65535));
            PointerImageListener listener = this.host.pointerImageListener;
            if (listener != null) {
                listener.update(createBitmap, Integer.valueOf(s3 & 65535), Integer.valueOf(s4 & 65535));
            }
        } catch (Exception e) {
            // Conversion or bitmap errors are logged with the size and not passed back to the RDP
            // caller.
            String message = e.getMessage();
            RdpSession session = this.host;
            StringBuilder sb = Strings.builderOf("pointerToBitmap failed (", i, "x", "): ", i2);
            sb.append(message);
            session.log("E", sb.toString());
        }
    }

    @Override
    public final void onPointerDefault() {
        if (this.host.closed) {
            return;
        }
        RdpSession session = this.host;
        TripleValue tripleValue = session.lastPointer;
        // Before any bitmap has arrived the default event does nothing.
        if (tripleValue != null) {
            Object component1 = tripleValue.first;
            int intValue = ((Number) tripleValue.second).intValue();
            int intValue2 = ((Number) tripleValue.third).intValue();
            PointerImageListener listener = session.pointerImageListener;
            if (listener != null) {
                listener.update((Bitmap) component1, Integer.valueOf(intValue), Integer.valueOf(intValue2));
            }
        }
    }

    @Override
    public final void onPointerHidden() {
        if (this.host.closed) {
            return;
        }
        PointerImageListener listener = this.host.pointerImageListener;
        if (listener != null) {
            // A hidden pointer is sent as a null bitmap with both values zero.
            listener.update(null, 0, 0);
        }
    }

    @Override
    public final void onPointerPosition_HQPci0I(short s, short s2) {
        if (this.host.closed) {
            return;
        }
        PairConsumerFunction pairConsumerFunction = this.host.pointerPositionListener;
        if (pairConsumerFunction != null) {
            // Coordinates are masked to unsigned, as for the bitmap sizes.
            pairConsumerFunction.invoke(s & 65535, s2 & 65535);
        }
    }
}
