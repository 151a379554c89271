package unnamed

import android.util.Log
import java.io.Closeable
import java.util.concurrent.ConcurrentLinkedQueue
import android.graphics.Bitmap
import sh.haven.spice.CursorData
import sh.haven.spice.MouseButton
import sh.haven.spice.SpiceClient
import sh.haven.spice.SpiceConfig

/**
 * One SPICE session over the sh.haven.spice bindings. connect() builds the SpiceClient at the
 * asked size, registers the session, frame and (when asked) cursor callbacks and connects on its
 * own thread; each frame is decoded into a Bitmap for onFrameBitmap, each cursor for onCursor.
 * Listeners are set before connect(); after close() no listener fires and input is dropped.
 * Its cursor callback is the first commit's CursorCallbackAdapter over this session (a CursorRenderer).
 */
class SpiceSession @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val password: String?,
    @JvmField val width: Int = 1024,
    @JvmField val height: Int = 768,
    @JvmField val queue: ConcurrentLinkedQueue<Any>? = null,
) : CursorRenderer(), Closeable, KeyHandler {
    @Volatile @JvmField var spiceClient: SpiceClient? = null
    @JvmField var surfaceWidth = 0
    @JvmField var surfaceHeight = 0
    @JvmField val frameDecoder = FrameDecoder()
    /** Counts the frames handed to onFrameBitmap. */
    @JvmField val frameCount = ValueStateFlow<Long>(0L)
    @JvmField val state = frameCount
    @JvmField var onFrameBitmap: BitmapCallback? = null
    @JvmField var onConnected: SizeCallback? = null
    @JvmField var onDisconnected: Callback0? = null
    @JvmField var onError: ErrorCallback? = null
    /** The server's cursor image, and the pointer position it reports with it. */
    @JvmField var onCursor: PointerImageListener? = null
    @JvmField var onPointerPosition: ((Int, Int) -> Any?)? = null

    fun connect() {
        val created = SpiceClient(SpiceConfig(width.toShort(), height.toShort(), null))
        created.setSessionCallback(SessionEventHandler(this))
        created.setFrameCallback(FrameToBitmapCallback(this))
        if (onCursor != null || onPointerPosition != null) {
            targetWidth = width
            targetHeight = height
            created.setCursorCallback(CursorCallbackAdapter(this))
        }
        spiceClient = created
        val connect = Thread({
            try {
                created.connect_qEOnv9Y(host, port.toShort(), password)
            } catch (e: Exception) {
                log("E", "SPICE connect to $host:$port failed: $e")
                val errors = onError
                if (!closed && errors != null) errors.invoke(e)
            }
        }, "spice-$id")
        connect.isDaemon = true
        connect.start()
    }

    fun sendButton(button: MouseButton, down: Boolean) {
        val current = spiceClient
        if (!closed && current != null) current.sendMouseButton(button, down)
    }

    fun sendMouseMove(x: Int, y: Int) {
        val current = spiceClient
        if (!closed && current != null) current.sendMouseMove(x, y)
    }

    override fun onKey(code: Int, down: Boolean) {
        val current = spiceClient
        if (!closed && current != null) current.sendKey_qim9Vi0(code, down)
    }

    override fun showCursor(image: Bitmap?, hotX: Int, hotY: Int, x: Int, y: Int) {
        onCursor?.update(image, hotX, hotY)
        onPointerPosition?.invoke(x, y)
    }

    override fun log(level: String, message: String) {
        if (level == "E") Log.e("SpiceSession", "$id: $message") else Log.d("SpiceSession", "$id: $message")
    }

    override fun close() {
        closed = true
        val current = spiceClient ?: return
        spiceClient = null
        try {
            current.disconnect()
        } catch (e: Exception) {
            log("E", "SPICE disconnect failed: ${e.message}")
        }
        current.destroy()
    }
}

/**
 * What CursorCallbackAdapter reads of the session it draws the server's cursor for: the closed flag,
 * the asked size (targetWidth/targetHeight) and the converter that turns a cursor into its image.
 */
abstract class CursorRenderer {
    @Volatile @JvmField var closed = false
    @JvmField var targetWidth = 0
    @JvmField var targetHeight = 0
    @JvmField val cursorConverter = CursorConverter(this)

    abstract fun showCursor(image: Bitmap?, hotX: Int, hotY: Int, x: Int, y: Int)

    abstract fun log(level: String, message: String)
}

/** A SPICE cursor as a Bitmap (RGBA pixels, none when hidden or empty) with its hot spot and position. */
class CursorConverter(private val renderer: CursorRenderer) {
    fun convert(cursor: CursorData, targetWidth: Int, targetHeight: Int) {
        val width = cursor.width_Mh2AYeg.toInt() and 0xffff
        val height = cursor.height_Mh2AYeg.toInt() and 0xffff
        val image = if (cursor.visible && width > 0 && height > 0) FrameDecoder.toBitmap(cursor.pixels, width, height) else null
        renderer.showCursor(image, cursor.hotX_Mh2AYeg.toInt() and 0xffff, cursor.hotY_Mh2AYeg.toInt() and 0xffff, cursor.x, cursor.y)
    }
}
