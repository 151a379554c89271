package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import sh.haven.rclone.binding.ocbridge.Prompter

/**
 * One name for several classes, told apart by what context holds. Here: the draw code's name for
 * a draw scope's context (context is Compose's DrawContext): the canvas it draws on and the size
 * it draws in, the size packed as Compose packs a Size (width bits high, height bits low).
 * position() reads the size, seek() sets it, state() is the canvas. The RDP microphone's name
 * for its Android context: open() starts a capture from the device microphone.
 * Kind 4: AnyConnect's sign-in prompter handed to the bridge, for the transport (context), its
 * config and the notifier that tells the user of a sign-in prompt.
 */
class CanvasState(@JvmField val context: Any?) : Prompter {
    /** context under the name the RDP permission check reads. */
    @JvmField val value: Any? = context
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

    /**
     * Records 16-bit PCM at [sampleRate] Hz with [channels] channels from the microphone and hands
     * each read of [bufferSize] bytes to [sink] on its own thread, until the returned handle is
     * closed. Needs RECORD_AUDIO.
     */
    @android.annotation.SuppressLint("MissingPermission")
    fun open(sampleRate: Int, channels: Int, bufferSize: Int, sink: (ByteArray) -> Any?): java.io.Closeable {
        val mask = if (channels == 2) android.media.AudioFormat.CHANNEL_IN_STEREO else android.media.AudioFormat.CHANNEL_IN_MONO
        val minimum = android.media.AudioRecord.getMinBufferSize(sampleRate, mask, android.media.AudioFormat.ENCODING_PCM_16BIT)
        val record = android.media.AudioRecord(
            android.media.MediaRecorder.AudioSource.MIC, sampleRate, mask, android.media.AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minimum, bufferSize * 2),
        )
        check(record.state == android.media.AudioRecord.STATE_INITIALIZED) { "AudioRecord not initialized" }
        val running = java.util.concurrent.atomic.AtomicBoolean(true)
        record.startRecording()
        val reader = Thread({
            val buffer = ByteArray(bufferSize)
            while (running.get()) {
                val read = record.read(buffer, 0, buffer.size)
                if (read < 0) break
                if (read > 0 && running.get()) sink(buffer.copyOf(read))
            }
        }, "rdp-mic")
        reader.isDaemon = true
        reader.start()
        return java.io.Closeable {
            if (running.getAndSet(false)) {
                runCatching { record.stop() }
                reader.join(500)
                record.release()
            }
        }
    }
}

/** Compose's Canvas, its restore() under the name the draw code calls: reset(). */
class SavedCanvas(@JvmField val canvas: Canvas) {
    fun reset() = canvas.restore()
}
