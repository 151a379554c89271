package unnamed

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * The session canvas's viewport (the desktop screen's SizeState): the pointer position in the
 * remote frame that it follows ([currentValue], set for the input mode [key]), the canvas's size
 * in pixels ([size], a packed IntSize: width in the high 32 bits) and the zoom the gestures set
 * ([scale], 1 unzoomed, with the pan [offsetX], [offsetY] in pixels).
 */
class GestureOutputs(initial: Pair2<*, *>) {
    @JvmField var key: String? = null

    /** While set, a new position from the remote side does not replace the local one. */
    @JvmField var pending: Boolean = false

    private val position = mutableStateOf<Pair2<*, *>>(initial)
    private val sizeState = mutableLongStateOf(0L)

    @JvmField val scale = ConnectionInfo(1.0f)

    /** The session's scale (the desktop screen's Scale setting): the fitted frame is drawn, and tapped, that many times larger. */
    @JvmField val frameScale = ConnectionInfo(1.0f)
    @JvmField val offsetX = ConnectionInfo(0.0f)
    @JvmField val offsetY = ConnectionInfo(0.0f)

    /** The zoom's owner, whose state (the scale) restarts the pointer-following effect when it changes. */
    @JvmField val owner = Owner()

    inner class Owner {
        fun getState(): Float = scale.value
    }

    val currentValue: Pair2<*, *>
        get() = position.value

    /** The pointer position under the name the desktop screen reads it by (touchpad mode's cursor). */
    fun currentSize(): Pair2<*, *> = currentValue

    fun update(value: Pair2<*, *>, pending: Boolean) {
        position.value = value
        this.pending = pending
    }

    var size: Long
        get() = sizeState.longValue
        set(value) {
            sizeState.longValue = value
        }

    val packedSize: Long
        get() = size

    companion object {
        /** Saves the input mode, the pointer position and the zoom; the canvas size is measured again. */
        @JvmField
        val SAVER: Saver<GestureOutputs, Any> = Saver(
            save = { listOf(it.key, it.currentValue.first, it.currentValue.second, it.scale.value, it.offsetX.value, it.offsetY.value) },
            restore = {
                val saved = it as List<*>
                GestureOutputs(Pair2(saved[1], saved[2])).apply {
                    key = saved[0] as String?
                    scale.value = saved[3] as Float
                    offsetX.value = saved[4] as Float
                    offsetY.value = saved[5] as Float
                }
            },
        )
    }

    /** True while the gestures have zoomed or panned the frame (the desktop controls then offer a reset). */
    fun isActive(): Boolean = scale.value != 1.0f || offsetX.value != 0.0f || offsetY.value != 0.0f

    /** The same test under the name the floating controls panel reads. */
    fun hasOutputs(): Boolean = isActive()

    /** Back to the unzoomed, unpanned frame. */
    fun resetZoom() {
        scale.value = 1.0f
        offsetX.value = 0.0f
        offsetY.value = 0.0f
    }

    internal val width: Float
        get() = (size shr 32).toInt().toFloat()

    internal val height: Float
        get() = (size and 0xffffffffL).toInt().toFloat()

    /** The unzoomed scale that fits a frame of [frameWidth] x [frameHeight] in the canvas, centred, times the session's scale. */
    internal fun fitScale(frameWidth: Int, frameHeight: Int): Float =
        if (frameWidth <= 0 || frameHeight <= 0) 0f else minOf(width / frameWidth, height / frameHeight) * frameScale.value

    /** A canvas point (pixels) as a point of the frame, through the fit, the zoom and the pan. */
    internal fun toFrame(x: Float, y: Float, frameWidth: Int, frameHeight: Int): Pair2<Int, Int> {
        val fit = fitScale(frameWidth, frameHeight)
        if (fit <= 0f) return Pair2(0, 0)
        val cx = width / 2
        val cy = height / 2
        val s = scale.value
        val fx = ((x - cx - offsetX.value) / s + cx - (width - frameWidth * fit) / 2) / fit
        val fy = ((y - cy - offsetY.value) / s + cy - (height - frameHeight * fit) / 2) / fit
        return Pair2(fx.toInt().coerceIn(0, frameWidth - 1), fy.toInt().coerceIn(0, frameHeight - 1))
    }

    /** Zooms by [zoom] about the canvas point ([x], [y]) and pans by ([panX], [panY]); never below 1, the pan kept inside the zoomed frame. */
    internal fun zoomBy(zoom: Float, x: Float, y: Float, panX: Float, panY: Float, frameWidth: Int, frameHeight: Int) {
        val old = scale.value
        val new = (old * zoom).coerceAtLeast(1f)
        val cx = width / 2
        val cy = height / 2
        val ratio = new / old
        val ox = (x - cx) - ratio * (x - cx - offsetX.value) + panX
        val oy = (y - cy) - ratio * (y - cy - offsetY.value) + panY
        val fit = fitScale(frameWidth, frameHeight)
        scale.value = new
        offsetX.value = OffsetClamp.computeOffset(ox, frameWidth * fit, width, new)
        offsetY.value = OffsetClamp.computeOffset(oy, frameHeight * fit, height, new)
    }
}
