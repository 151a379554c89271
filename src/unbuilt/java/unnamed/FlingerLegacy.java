/*
 * Drawing step that paints the content and then overlays Android EdgeEffect overscroll glows on
 * each active edge. The controller receives the current size before anything is drawn. Each glow
 * is drawn by rotating and translating the canvas, so one EdgeEffect orientation serves all four
 * sides. When any EdgeEffect.draw returns true, meaning that effect is still animating, the
 * controller is notified; when the size is empty, only the content is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FlingerLegacy extends FlingDecay implements EventListener {
    public final EdgeEffectController controller;
    public final EdgeEffects edges;
    public final ScrollContext scrollContext;

    public FlingerLegacy(CoroutineExceptionHandler owner, EdgeEffectController controller, EdgeEffects edges, ScrollContext scrollContext) {
        this.controller = controller;
        this.edges = edges;
        this.scrollContext = scrollContext;
        attach(owner);
    }

    // Draws the effect rotated by f degrees and moved by the x/y offset packed into j
    public static boolean drawEdge(float f, long j, EdgeEffect edgeEffect, Canvas canvas) {
        // save and restoreToCount undo the rotation and translation, so each edge starts from an
        // untransformed canvas.
        int save = canvas.save();
        canvas.rotate(f);
        // j packs x in its high 32 bits and y in its low 32 bits, each as raw float bits, the same
        // packing onEvent uses when it builds the argument.
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    @Override
    public final void onEvent(ContentDrawScopeWrapper contentDrawScopeWrapper) {
        DrawParams drawParams = contentDrawScopeWrapper.drawScope;
        // The draw size is packed the same way: width in the high 32 bits and height in the low 32
        // bits.
        long size = drawParams.getSize();
        EdgeEffectController controller = this.controller;
        // The size is passed on before the empty check, so the controller tracks it even when no
        // glow is drawn.
        controller.setSize(size);
        boolean isEmptySize = FloatUtils.isEmptySize(drawParams.getSize());
        if (!isEmptySize) {
            // Content first, so the glows paint over it.
            contentDrawScopeWrapper.drawContent2();
            controller.stateHolder.getValue();
            DrawParamsImpl drawParamsImpl = drawParams.drawContext;
            Canvas internalCanvas = AndroidCanvas_androidKt.getInternalCanvas(drawParamsImpl.getCanvasHandle());
            EdgeEffects edgeEffects = this.edges;
            ScrollContext scrollContext = this.scrollContext;
            boolean drawn;
            // Only the left and right offsets depend on layout direction; the top and bottom
            // paddings are used as they are.
            if (EdgeEffects.isActive(edgeEffects.leftActive)) {
                EdgeEffect leftEffect = edgeEffects.leftEffect();
                float x = -Float.intBitsToFloat((int) (drawParams.getSize() & 4294967295L));
                float y = contentDrawScopeWrapper.dpToPx(scrollContext.calculateLeft(contentDrawScopeWrapper.getLayoutDirection()));
                // Left edge: rotated 270 degrees and shifted by (-height, left padding). For a
                // height of 800 and zero padding the offset is (-800, 0).
                drawn = drawEdge(270.0f, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), leftEffect, internalCanvas);
            } else {
                drawn = false;
            }

            if (EdgeEffects.isActive(edgeEffects.topActive)) {
                EdgeEffect topEffect = edgeEffects.topEffect();
                float y = contentDrawScopeWrapper.dpToPx(scrollContext.top);
                // Top edge: no rotation, shifted down by the top padding only.
                if (drawEdge(0.0f, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), topEffect, internalCanvas)) {
                    drawn = true;
                }
            }

            if (EdgeEffects.isActive(edgeEffects.rightActive)) {
                EdgeEffect rightEffect = edgeEffects.rightEffect();
                int width = IconSourceD.roundToInt(Float.intBitsToFloat((int) (drawParams.getSize() >> 32)));
                // Right edge: the width is rounded to an int first. A width of 400.4 with 8 px of
                // padding gives y = 8 - 400 = -392 after the 90 degree rotation.
                float y = contentDrawScopeWrapper.dpToPx(scrollContext.calculateRight(contentDrawScopeWrapper.getLayoutDirection())) + -(float) width;

                if (drawEdge(90.0f, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), rightEffect, internalCanvas)) {
                    drawn = true;
                }
            }

            if (EdgeEffects.isActive(edgeEffects.bottomActive)) {
                EdgeEffect bottomEffect = edgeEffects.bottomEffect();
                float dpToPx = contentDrawScopeWrapper.dpToPx(scrollContext.bottom);
                float x = -Float.intBitsToFloat((int) (drawParams.getSize() >> 32));
                // Bottom edge: rotated 180 degrees and shifted by (-width, -height + bottom
                // padding). A 400 by 800 area with 16 px of padding gives (-400, -784).
                float y = -Float.intBitsToFloat((int) (drawParams.getSize() & 4294967295L)) + dpToPx;
                if (drawEdge(180.0f, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), bottomEffect, internalCanvas)) {
                    drawn = true;
                }
            }

            // Notifies the controller only when at least one draw returned true, so it hears
            // nothing once every glow has settled.
            if (drawn) {
                controller.notifyChanged();
                return;
            }
            return;
        }
        // Empty size: the content is still drawn, but no glow is drawn and the controller is not
        // notified.
        contentDrawScopeWrapper.drawContent2();
    }
}
