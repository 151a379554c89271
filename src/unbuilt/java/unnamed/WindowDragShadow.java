/*
 * Drag shadow drawn by a caller-supplied block into a scope bound to the native canvas. size packs
 * the width and height as float bits in one long. onDrawShadow swaps the scope's density,
 * direction, canvas and size in, runs the block, then puts the old values back.
 * onProvideShadowMetrics unpacks the size and places the touch point at the center.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class WindowDragShadow extends View.DragShadowBuilder {
    public final ViewDensity view;
    public final long size;
    public final Function1 drawBlock;

    public WindowDragShadow(ViewDensity density, long sizePx, Function1 builder) {
        view = density;
        size = sizePx;
        drawBlock = builder;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        CanvasScope drawScope = new CanvasScope();
        Canvas emptyCanvas = CanvasDefaults.EmptyCanvas;
        AndroidDrawCanvas androidCanvas = new AndroidDrawCanvas();
        androidCanvas.nativeCanvas = canvas;
        DrawParameters oldParams = drawScope.drawParams;
        BaseDensity oldDensity = oldParams.density;
        LayoutDirection oldLayoutDirection = oldParams.layoutDirection;
        DrawCanvas oldCanvas = oldParams.canvas;
        long oldSize = oldParams.size;
        oldParams.density = view;
        // The layout direction is always left-to-right, whatever the view uses.
        oldParams.layoutDirection = LayoutDirection.Ltr;
        oldParams.canvas = androidCanvas;
        oldParams.size = size;
        // The save and restore keep any transforms or clips the block applies from outliving this
        // draw.
        androidCanvas.save();
        drawBlock.invoke(drawScope);
        androidCanvas.restore();
        oldParams.density = oldDensity;
        oldParams.layoutDirection = oldLayoutDirection;
        oldParams.canvas = oldCanvas;
        oldParams.size = oldSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's.
        float width = Float.intBitsToFloat((int) (size >> 32));
        point.set(view.roundToPx(width / view.getDensity()),
                view.roundToPx(Float.intBitsToFloat((int) (size & 4294967295L)) / view.getDensity()));
        // Integer halving puts the touch point at the center; for example, a width of 101 gives x
        // 50.
        point2.set(point.x / 2, point.y / 2);
    }
}
