package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Popup that shows a magnified preview of the host view around the touch position.
 */
public final class MagnifierPopup {

    private static final int WIDTH_DP = 100;
    private static final int HEIGHT_DP = 70;
    private static final int ELEVATION_DP = 4;
    private static final int CORNER_RADIUS_DP = 6;

    public final HostView hostView;
    public final HostView ownerView;
    public final PopupWindow popup;
    public final ImageView previewImage;
    public final Paint paint;
    public final float textSize;

    /** Magnification factor; the captured region is the popup size divided by it. */
    public final float zoom;

    /** X touch coordinate, set before showPreview(). */
    public int touchX;
    /** Y touch coordinate, set before showPreview(). */
    public int touchY;

    /** System time (millis) at the point PixelCopy was issued. */
    public long capturedAtSystemTime;

    /**
     * The same host view is stored as both hostView and ownerView. All sizes below are dp values
     * multiplied by host.getDpUnit(), then truncated to whole pixels.
     */
    public MagnifierPopup(HostView host) {
        hostView = host;
        ownerView = host;
        popup = new PopupWindow();

        popup.setElevation(ELEVATION_DP * host.getDpUnit());

        View content = LayoutInflater.from(host.getContext())
                .inflate(R.layout.magnifier_popup, null);
        previewImage = content.findViewById(R.id.magnifier_preview);

        // For example, a dpUnit of 2 gives a 200x140 px popup; at zoom 1.25 the captured region is
        // 160x112 px.
        int h = (int) (HEIGHT_DP * host.getDpUnit());
        int w = (int) (WIDTH_DP * host.getDpUnit());
        popup.setHeight(h);
        popup.setWidth(w);
        popup.setContentView(content);

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                content.getResources().getDisplayMetrics());
        zoom = 1.25f;
        paint = new Paint();
    }

    /**
     * Dismisses the magnifier window.
     */
    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * Captures the host view content around ({@code touchX}, {@code touchY}) and displays
     * a magnified preview in the popup. Does nothing while the popup is not showing.
     */
    public final void showPreview() {
        if (popup.isShowing()) {
            // PixelCopy needs the Activity's window; otherwise the view is drawn in software.
            if (!(hostView.getContext() instanceof Activity)) {
                // A popup that has not been sized yet reports 0 or negative dimensions, so the
                // popup is dismissed instead of allocating a bitmap.
                int popupWidth = popup.getWidth();
                int popupHeight = popup.getHeight();

                if (popupWidth > 0 && popupHeight > 0) {
                    // Capture a zoomed sub-region from around the touch point.
                    Bitmap capture = Bitmap.createBitmap(
                            popupWidth, popupHeight, Bitmap.Config.ARGB_8888);
                    int captureW = (int) (popupWidth / zoom);
                    int captureH = (int) (popupHeight / zoom);
                    // The capture window is centred on the touch point and clamped to the host
                    // bounds. When it would overflow the right or bottom edge, it slides back
                    // inside. For example, host width 300, touchX 290, captureW 160 gives
                    // 210..300, which shifts to 140..300. A host smaller than the window shrinks
                    // the region to the host size.
                    int rawLeft = Math.max(touchX - captureW / 2, 0);
                    int rawTop = Math.max(touchY - captureH / 2, 0);
                    int rawRight = Math.min(rawLeft + captureW, hostView.getWidth());
                    int rawBottom = Math.min(rawTop + captureH, hostView.getHeight());
                    if (rawRight - rawLeft < captureW) {
                        rawLeft = Math.max(0, rawRight - captureW);
                    }
                    if (rawBottom - rawTop < captureH) {
                        rawTop = Math.max(0, rawBottom - captureH);
                    }
                    int captureDrawW = rawRight - rawLeft;
                    int captureDrawH = rawBottom - rawTop;
                    // This triggers when the host view has zero width or height.
                    if (captureDrawW <= 0 || captureDrawH <= 0) {
                        // No valid region to capture — dismiss cleanly and recycle
                        // the empty bitmap rather than drawing garbage.
                        dismiss();
                        capture.recycle();
                        return;
                    }
                    // The bitmap keeps the full captureW x captureH size even if the clamped
                    // region is smaller. Any uncovered area stays transparent.
                    Bitmap rawBitmap = Bitmap.createBitmap(
                            captureW, captureH, Bitmap.Config.ARGB_8888);
                    Canvas rawCanvas = new Canvas(rawBitmap);
                    // Shifts the host so the top-left of the capture region lands at the bitmap
                    // origin.
                    rawCanvas.translate(-rawLeft, -rawTop);
                    hostView.draw(rawCanvas); // draw the hostView into the canvas

                    // Scale the sub-region up to fill the popup so the user can still see the zoomed preview.
                    Bitmap scaled = Bitmap.createScaledBitmap(
                            rawBitmap,
                            popup.getWidth(),
                            popup.getHeight(),
                            true);
                    rawBitmap.recycle();

                    Canvas canvas = new Canvas(capture);
                    Paint p = paint;
                    // The paint is reused between calls, and the previous call left SRC_IN set on
                    // it. Without the reset, the mask below would be drawn with SRC_IN onto a
                    // cleared canvas and disappear.
                    p.reset();
                    p.setAntiAlias(true);

                    canvas.drawARGB(0, 0, 0, 0); // clear background
                    // The rounded rectangle is drawn first as an alpha mask. SRC_IN then keeps the
                    // scaled image only inside it, which is what produces the rounded corners, so
                    // these steps must stay in this order.
                    canvas.drawRoundRect(0, 0, popup.getWidth(), popup.getHeight(),
                            CORNER_RADIUS_DP * hostView.getDpUnit(),
                            CORNER_RADIUS_DP * hostView.getDpUnit(),
                            p);
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(scaled, 0, 0, p);
                    scaled.recycle();

                    previewImage.setImageBitmap(capture);
                } else {
                    dismiss();
                }
            } else {
                Activity activity = (Activity) hostView.getContext();
                // Calculate capture rectangle position on screen from touch coordinates
                // and popup/capture dimensions.
                int captureW = (int) (popup.getWidth() / zoom);
                int captureH = (int) (popup.getHeight() / zoom);
                int rawLeft = Math.max(touchX - captureW / 2, 0);
                int rawTop = Math.max(touchY - captureH / 2, 0);
                int rawRight = Math.min(rawLeft + captureW, hostView.getWidth());
                int rawBottom = Math.min(rawTop + captureH, hostView.getHeight());
                if (rawRight - rawLeft < captureW) {
                    rawLeft = Math.max(0, rawRight - captureW);
                }
                if (rawBottom - rawTop < captureH) {
                    rawTop = Math.max(0, rawBottom - captureH);
                }
                int captureDrawW = rawRight - rawLeft;
                int captureDrawH = rawBottom - rawTop;
                if (captureDrawW <= 0 || captureDrawH <= 0) {
                    // No valid region to capture — dismiss cleanly rather than
                    // issuing a PixelCopy with negative-width/height bounds.
                    dismiss();
                    return;
                }
                // These are window coordinates, which match the window that PixelCopy reads from.
                int[] screenLoc = new int[2];
                hostView.getLocationInWindow(screenLoc);
                int screenLeft = screenLoc[0] + rawLeft;
                int screenTop = screenLoc[1] + rawTop;
                int screenRight = screenLeft + captureDrawW;
                int screenBottom = screenTop + captureDrawH;
                Rect sourceRect = new Rect(screenLeft, screenTop, screenRight, screenBottom);

                // Unlike the software path, this bitmap is sized to the clamped region, so it
                // matches sourceRect exactly.
                Bitmap capture = Bitmap.createBitmap(captureDrawW, captureDrawH, Bitmap.Config.ARGB_8888);
                // Each request overwrites the field. The callback receives the same timestamp and
                // the bitmap it fills.
                long requestTime = capturedAtSystemTime = System.currentTimeMillis();
                try {
                    // The callback is posted to the host view's handler.
                    PixelCopy.request(
                            activity.getWindow(),
                            sourceRect,
                            capture,
                            new PixelCopyCallback(this, requestTime, capture),
                            hostView.getHandler());
                } catch (IllegalArgumentException e) {
                    // Invalid source bounds.
                    dismiss();
                    // The callback also holds this bitmap, so it is recycled only if it is not
                    // already recycled.
                    if (!capture.isRecycled()) {
                        capture.recycle();
                    }
                }
            }
        }
    }
}
