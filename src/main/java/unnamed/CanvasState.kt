package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import sh.haven.rclone.binding.ocbridge.Prompter

/**
 * One name for several classes, told apart by what context holds. Here: the draw code's name for
 * a draw scope's context (context is Compose's DrawContext): the canvas it draws on and the size
 * it draws in, the size packed as Compose packs a Size (width bits high, height bits low).
 * position() reads the size, seek() sets it, state() is the canvas.
 * Kind 4: AnyConnect's sign-in prompter handed to the bridge, for the transport (context), its
 * config and the notifier that tells the user of a sign-in prompt.
 */
class CanvasState(@JvmField val context: Any?) : Prompter {
    @JvmField var config: Any? = null
    @JvmField var notifier: Any? = null
    @JvmField var kind: Byte = 0

    constructor(owner: Any?, config: Any?, notifier: Any?, kind: Byte) : this(owner) {
        this.config = config
        this.notifier = notifier
        this.kind = kind
    }

    private val drawContext: DrawContext
        get() = context as DrawContext

    fun position(): Long {
        val size = drawContext.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun seek(size: Long) {
        drawContext.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    fun state(): SavedCanvas = SavedCanvas(drawContext.canvas)
}

/** Compose's Canvas, its restore() under the name the draw code calls: reset(). */
class SavedCanvas(@JvmField val canvas: Canvas) {
    fun reset() = canvas.restore()
}
