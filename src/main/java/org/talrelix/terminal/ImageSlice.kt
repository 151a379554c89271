/*
 * Draws one terminal-row slice of an inline image onto an Android canvas. `draw` takes the asset's
 * current frame and prefers its drawable over its bitmap; it draws nothing when the frame has
 * neither. Both paths clip to the slice's cells in the given row and to the target rectangle. They
 * then place the whole asset scaled so that the crop's top-left corner lands at the base point.
 */
package org.talrelix.terminal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * One row-slice of an inline image: draws the [crop] region of [asset] into the
 * cells from [left] to [right] of a terminal row, scaled either to
 * [renderWidth] x [renderHeight] cells or, with [naturalSize], to the crop's
 * own pixel size.
 */
data class ImageSlice(
    val asset: ImageAsset,
    val left: Int,
    val right: Int,
    val sourceRow: Int,
    val rows: Int,
    val sourceCol: Int,
    val columns: Int,
    val crop: Rect,
    val z: Int,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val renderWidth: Float = columns.toFloat(),
    val renderHeight: Float = rows.toFloat(),
    val naturalSize: Boolean = false,
) {
    fun draw(canvas: Canvas, row: Int, cellWidth: Float, cellHeight: Float) {
        val redraw = asset.presentation.redraw
        val f = asset.presentation.frame
        val d = f.drawable
        if (d != null) {
            canvas.save()
            canvas.clipRect(
                left * cellWidth,
                row * cellHeight,
                right * cellWidth,
                (row + 1) * cellHeight,
            )
            // Scale maps crop pixels to target pixels; a crop 40 px wide with an 80 px target
            // gives sx 2.
            val sx = targetWidth(cellWidth) / crop.width()
            val sy = targetHeight(cellHeight) / crop.height()
            // With left 3, sourceCol 1, cellWidth 10 and offsetX 2, baseX is 22.
            val baseX = (left - sourceCol) * cellWidth + offsetX
            val baseY = (row - sourceRow) * cellHeight + offsetY
            canvas.clipRect(baseX, baseY, baseX + targetWidth(cellWidth), baseY + targetHeight(cellHeight))
            // Subtracting the scaled crop origin makes crop.left land exactly at baseX after
            // scaling.
            canvas.translate(baseX - crop.left * sx, baseY - crop.top * sy)
            canvas.scale(sx, sy)
            // Bounds cover the whole asset; only the translate and clips select the crop.
            d.setBounds(0, 0, asset.width, asset.height)
            d.draw(canvas)
            canvas.restore()
            return
        }
        val b = f.bitmap ?: return
        val w = targetWidth(cellWidth)
        val h = targetHeight(cellHeight)
        val sx = w / crop.width()
        val sy = h / crop.height()
        val baseX = (left - sourceCol) * cellWidth + offsetX
        val baseY = (row - sourceRow) * cellHeight + offsetY
        // Same placement as the drawable path: the destination rectangle spans the full asset
        // scaled by sx and sy.
        val dstX = baseX - crop.left * sx
        val dstY = baseY - crop.top * sy
        canvas.save()
        canvas.clipRect(
            left * cellWidth,
            row * cellHeight,
            right * cellWidth,
            (row + 1) * cellHeight,
        )
        canvas.clipRect(baseX, baseY, baseX + w, baseY + h)
        canvas.drawBitmap(
            b,
            null,
            RectF(dstX, dstY, dstX + asset.width * sx, dstY + asset.height * sy),
            Paint(Paint.FILTER_BITMAP_FLAG),
        )
        canvas.restore()
    }

    /**
     * With naturalSize the crop's own pixel size is used and cellWidth is ignored.
     */
    fun targetWidth(cellWidth: Float): Float =
        if (naturalSize) crop.width().toFloat() else renderWidth * cellWidth

    fun targetHeight(cellHeight: Float): Float =
        if (naturalSize) crop.height().toFloat() else renderHeight * cellHeight
}
