/*
 * Forwards cursor updates from the SPICE callback to a CursorRenderer, converting each CursorData
 * at the renderer's target width and height.
 */
package unnamed;

import sh.haven.spice.CursorCallback;
import sh.haven.spice.CursorData;

public final class CursorCallbackAdapter implements CursorCallback {
    public final CursorRenderer renderer;

    public CursorCallbackAdapter(CursorRenderer cursorRenderer) {
        this.renderer = cursorRenderer;
    }

    @Override
    public final void onCursor(CursorData cursorData) {
        // Updates that arrive after the renderer is closed are dropped.
        if (this.renderer.closed) {
            return;
        }
        try {
            CursorRenderer cursorRenderer = this.renderer;
            cursorRenderer.cursorConverter.convert(cursorData, cursorRenderer.targetWidth, cursorRenderer.targetHeight);
        } catch (Exception e) {
            CursorRenderer cursorRenderer = this.renderer;
            String width = UnsignedShort.format(cursorData.getWidth_Mh2AYeg());
            String height = UnsignedShort.format(cursorData.getHeight_Mh2AYeg());
            String message = e.getMessage();
            cursorRenderer.log("E", TextBuilders.builderOf("cursorToBitmap failed (", width, "x", height, "): ").append(message).toString());
        }
    }
}
