package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * The draw code's name for a draw scope's context (Compose's DrawContext): the canvas it draws
 * on and the size it draws in, the size packed as Compose packs a Size (width bits high,
 * height bits low). position() reads the size, seek() sets it, state() is the canvas.
 */
class CanvasState(@JvmField val context: DrawContext) {
    fun position(): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun seek(size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    fun state(): SavedCanvas = SavedCanvas(context.canvas)
}

/** Compose's Canvas, its restore() under the name the draw code calls: reset(). */
class SavedCanvas(@JvmField val canvas: Canvas) {
    fun reset() = canvas.restore()
}
