package unnamed;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Collections;

/**
 * The remote frame's cursor painter (DrawRemoteBitmap): with paintIntoFrame, or with the controls'
 * cursor toggle on, the cursor is painted into the frame at the pointer (x, y) while it is shown; otherwise the frame stays as the remote
 * side sent it and the canvas draws the cursor over it.
 */
public final class BitmapPainters {
    private BitmapPainters() {
    }

    /**
     * The painter for bitmap, kept across compositions (a new bitmap gets a new one). The frame's
     * version (frameVersion's value) tells a frame drawn again from the one the cursor was painted
     * into.
     */
    public static BitmapPainterState rememberPainter(Bitmap bitmap, MutableState frameVersion, CursorOverlay cursor, int x,
            int y, boolean cursorShown, boolean controlsShown, boolean paintIntoFrame, String label, Composer composer,
            int changed, int defaults) {
        boolean bitmapChanged = composer.changedInstance(bitmap);
        Object remembered = composer.rememberedValue();
        if (bitmapChanged || remembered == ComposerEmptySlot.EMPTY) {
            remembered = new BitmapPainterState(bitmap);
            composer.updateRememberedValue(remembered);
        }
        BitmapPainterState painter = (BitmapPainterState) remembered;
        painter.store.replace(cursor != null ? Collections.singletonList(cursor) : Collections.emptyList());
        painter.paint((paintIntoFrame || painter.isEnabled()) && cursorShown ? cursor : null, x, y, frameVersion != null ? frameVersion.getValue() : null);
        return painter;
    }
}
