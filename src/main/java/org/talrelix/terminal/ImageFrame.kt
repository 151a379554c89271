/*
 * Composes an image from a tree of frames and estimates the memory that composing it takes. A
 * frame with a source decodes that image directly. Any other frame fills a canvas with its color,
 * stretches its background over the whole canvas, then draws its foreground at x,y, scaled from
 * this frame's width and height to the requested output size and optionally cropped by sourceRect.
 * Consent decisions are gathered from every source in the tree, and decoding is refused unless all
 * of them are granted.
 */
package org.talrelix.terminal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.ceil
import unnamed.Logger

internal data class ImageFrame(
    val source: ImageSource? = null,
    val background: ImageFrame? = null,
    val foreground: ImageFrame? = null,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int,
    val height: Int,
    val color: Int = Color.TRANSPARENT,
    val replace: Boolean = false,
    val sourceRect: Rect? = null,
) {
    /**
     * A frame with no children has depth 1, and each level of nesting adds one.
     */
    val depth: Int = maxOf(background?.depth ?: 0, foreground?.depth ?: 0) + 1

    // Total number of frames in this tree, clamped to Int.MAX_VALUE
    val operations: Int = minOf((background?.operations ?: 0).toLong() + 1L + (foreground?.operations ?: 0), Int.MAX_VALUE.toLong()).toInt()

    /**
     * This is a set, so the same consent reached through several children is counted once.
     */
    private val consents: Set<ImageConsent> = buildSet {
        source?.consent?.let(::add)
        background?.let { addAll(it.consents) }
        foreground?.let { addAll(it.consents) }
    }

    /**
     * A null decision counts as not granted; a tree with no consents at all is allowed.
     */
    val displayAllowed: Boolean
        get() = consents.all { it.decision ?: false }

    /**
     * Visits are tracked by identity, so a subframe shared by several parents is walked once, and
     * structural data-class equality is never computed.
     */
    fun sources(consumer: MutableSet<ImageSource>, visited: MutableSet<ImageFrame> = Collections.newSetFromMap(IdentityHashMap())) {
        if (!visited.add(this)) return
        source?.let(consumer::add)
        background?.sources(consumer, visited)
        foreground?.sources(consumer, visited)
    }

    @Throws(IOException::class)
    fun decode(width: Int, height: Int): Bitmap? {
        if (!displayAllowed) {
            Logger.e("Inline image consent is required before decoding")
            return null
        }
        // A source frame ignores its color and children and returns the source's own decode.
        source?.let { return it.decode(width, height) }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // The background is recycled before the foreground is decoded, so at most one child bitmap
        // is alive next to the canvas.
        background?.decode(width, height)?.let { backgroundBitmap ->
            canvas.drawBitmap(backgroundBitmap, null, Rect(0, 0, width, height), paint)
            backgroundBitmap.recycle()
        }

        foreground?.let { fg ->
            val scaleX = width.toFloat() / this.width
            val scaleY = height.toFloat() / this.height
            val foregroundBitmap = fg.decode(
                maxOf(1, ceil(fg.width * scaleX).toInt()),
                maxOf(1, ceil(fg.height * scaleY).toInt()),
            )!!
            // This converts sourceRect from foreground units to decoded pixels, with integer
            // truncation: in the example above, left 15 becomes 15*60/30 = 30.
            val crop = sourceRect?.let { rect ->
                Rect(
                    rect.left * foregroundBitmap.width / fg.width,
                    rect.top * foregroundBitmap.height / fg.height,
                    rect.right * foregroundBitmap.width / fg.width,
                    rect.bottom * foregroundBitmap.height / fg.height,
                )
            }
            val drawWidth = sourceRect?.width() ?: fg.width
            val drawHeight = sourceRect?.height() ?: fg.height
            // In SRC mode the foreground overwrites destination pixels, including alpha, instead
            // of blending. The shared paint is changed only after the background has been drawn.
            if (replace) paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            canvas.drawBitmap(
                foregroundBitmap,
                crop,
                RectF(
                    x * scaleX,
                    y * scaleY,
                    (x + drawWidth) * scaleX,
                    (y + drawHeight) * scaleY,
                ),
                paint,
            )
            foregroundBitmap.recycle()
        }
        return bitmap
    }

    @Suppress("LongMethod")
    fun workingBytes(width: Int, height: Int): Long {
        // With a 1000x800 image and a 300x300 request, 500x400 still covers the request, so the
        // sample size becomes 2. At 4 the width drops to 250, so doubling stops, giving 500*400*8
        // = 1,600,000 bytes.
        source?.let { image ->
            // Largest power-of-two sample size that still covers the requested size
            var sampleSize = 1
            while (image.width / (sampleSize * 2) >= width && image.height / (sampleSize * 2) >= height) {
                sampleSize *= 2
            }
            val decodedWidth = (image.width.toLong() + sampleSize - 1) / sampleSize
            val decodedHeight = (image.height.toLong() + sampleSize - 1) / sampleSize
            return decodedWidth * decodedHeight * 8L
        }

        // The canvas is ARGB_8888, at four bytes per pixel.
        val canvasBytes = width.toLong() * height * Integer.BYTES
        val foregroundBytes = foreground?.let { fg ->
            val foregroundWidth = maxOf(1, ceil(fg.width.toDouble() * width / this.width).toInt())
            val foregroundHeight = maxOf(1, ceil(fg.height.toDouble() * height / this.height).toInt())
            fg.workingBytes(foregroundWidth, foregroundHeight)
        } ?: 0L
        val backgroundBytes = background?.workingBytes(width, height) ?: 0L
        // Only the larger child is added, because decode never holds both child bitmaps at once.
        return canvasBytes + maxOf(foregroundBytes, backgroundBytes)
    }
}
