/*
 * Shares a scratch Canvas and unwraps the Android Canvas held by an AndroidDrawingCanvas, throwing
 * on null.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas scratchCanvas = new Canvas();

    public static Canvas getCanvas(DrawingCanvas drawingCanvas) {
        drawingCanvas.getClass();
        return ((AndroidDrawingCanvas) drawingCanvas).canvas;
    }
}
