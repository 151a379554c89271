/*
 * Streams a remote desktop from a KvmClient as a series of decoded snapshot bitmaps, and forwards
 * pointer, button, key and text input to it. runSnapshotLoop drives the session. It captures one
 * frame and signals start. After that, while active is set by release, it only pings every 500 ms.
 * Once flush clears active, it waits 250 ms and captures a frame on each pass. Each input method
 * raises activeInputs for its duration, so snapshot failures that overlap input do not count
 * toward the 12-failure stop. Snapshots and inputs draw ids from one shared counter.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class GlkvmDesktopSession(
    private val client: KvmClient,
    @JvmField internal val sessionTag: String? = null,
    private val onFrame: (Bitmap) -> Unit,
    private val onStart: () -> Unit,
    private val onFailure: (Throwable) -> Unit,
    private val onStop: () -> Unit
) : MouseEventSink, Closeable {

    /**
     * Runs on the IO dispatcher under its own Job, so close can cancel every coroutine launched in
     * it.
     */
    @JvmField internal val scope = CoroutineScope(Dispatchers.IO + Job())
    /** The client under the name StateQuery reads. */
    @JvmField internal val api: KvmClient = client

    /**
     * While true, the loop only pings and captures no frames; it starts false, so frames are
     * captured until release is called.
     */
    @Volatile private var active = false
    @Volatile @JvmField internal var closed = false
    /**
     * lastSnapshotId and lastInputId both come from requestCounter, so comparing them tells
     * whether the latest frame was taken after the latest input.
     */
    @Volatile private var lastSnapshotId = 0L
    @Volatile private var lastInputId = 0L
    @Volatile private var lastSnapshotTime = 0L
    @Volatile private var lastInputTime = 0L
    /**
     * Counts consecutive snapshot failures that did not overlap input; any successful snapshot or
     * input resets it, and reaching 12 ends the loop.
     */
    private var failureCount = 0
    /**
     * False until updateCropBounds first writes crop values into the client; until then a matching
     * resolution is not trusted.
     */
    @Volatile private var cropKnown = false
    /**
     * Set before the single EDID recovery attempt, whether or not that attempt succeeds.
     */
    @Volatile private var edidRecovered = false
    @Volatile
    private var lastMouseMoveTime = 0L
    var sessionJob: Job? = null
    /**
     * Serialises captureSnapshot so two captures never overlap on the client.
     */
    private val lock = Object()
    private val requestCounter = AtomicLong(0)
    /**
     * Number of input calls in progress; snapshotTick reads it to decide whether a failure counts.
     */
    private val activeInputs = AtomicInteger(0)
    /**
     * Last pointer position sent; -1 means no position yet, which stops sendMouseWheel from
     * re-sending a move.
     */
    @Volatile
    private var mouseX = -1
    @Volatile
    private var mouseY = -1

    /**
     * Suspends for the session's lifetime. A failure in the first capture reaches onFailure
     * without onStart having run. Cancellation marks the session closed and is rethrown without
     * calling onStop. Any other error, including the one snapshotTick rethrows after 12 counted
     * failures, is logged and passed to onFailure. onStop runs only when the loop exits because
     * the context stopped being active.
     */
    suspend fun runSnapshotLoop() {
        try {
            captureSnapshot()
            onStart()

            while (coroutineContext.isActive) {
                if (active) {
                    KvmClient.sendPing(client)
                    kotlinx.coroutines.delay(500)
                } else {
                    kotlinx.coroutines.delay(250)
                    snapshotTick()
                }
            }
            closed = true
            onStop()
        } catch (e: CancellationException) {
            closed = true
            throw e
        } catch (e: Throwable) {
            closed = true
            android.util.Log.e("GlkvmDesktopSession", "GLKVM session error", e)
            onFailure(e)
        }
    }

    /**
     * Captures one frame and keeps the failure count. With no input in flight, failures 1 to 11
     * are logged as warnings and the 12th in a row is rethrown to end the loop. A failure while
     * activeInputs is above zero is logged at debug level and leaves the count unchanged.
     */
    private fun snapshotTick() {
        val result = runCatching { captureSnapshot() }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            if (activeInputs.get() > 0) {
                android.util.Log.d("GlkvmDesktopSession", "GLKVM snapshot tick contended during active input: ${failure.message}")
            } else {
                failureCount += 1
                android.util.Log.w("GlkvmDesktopSession", "GLKVM snapshot tick failed ($failureCount): ${failure.message}")
                if (failureCount >= 12) throw failure
            }
        } else {
            failureCount = 0
        }
    }

    override fun flush() { active = false }

    /**
     * closed is set first so input methods that start afterwards return at once, before the scope
     * is cancelled and the client closed.
     */
    override fun close() {
        closed = true
        scope.cancel()
        client.close()
    }

    /**
     * Moves the pointer to (x, y), waits 35 ms, then sends the button token, so the button request
     * follows the move by at least that gap. Button 2 maps to middle, 3 to right, and any other
     * value to left. Like the other input methods, it returns at once when closed, logs and drops
     * any exception, and records an input id and time even when the send failed.
     */
    override fun sendMouseButton(x: Int, y: Int, button: Int) {
        if (closed) return
        activeInputs.incrementAndGet()
        try {
            mouseX = x; mouseY = y; lastMouseMoveTime = System.currentTimeMillis()
            val token = when (button) {
                2 -> "middle"
                3 -> "right"
                else -> "left"
            }
            client.sendMouseMove(x, y)
            Thread.sleep(35)
            client.requestOk(
                "/api/hid/events/send_mouse_button",
                mapOf("button" to token)
            )
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            // In finally so the id, the time and the activeInputs decrement happen on both success
            // and failure; a missed decrement would leave later snapshot failures uncounted.
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    /**
     * Fetches, decodes and publishes one frame under lock. EDID recovery is tried after a failed
     * fetch or an empty body, but only if no recovery has run yet and the streamer state reports
     * not ready. If reading that state throws, the original error is rethrown. After a successful
     * EDID upload, the ping, path lookup and fetch are repeated once. Crop bounds are updated
     * before onFrame, and the id and time are stamped only after onFrame returns.
     */
    fun captureSnapshot() {
        synchronized(lock) {
            client.ensureStream()
            val bytes = try {
                KvmClient.sendPing(client)
                val path = client.getSnapshotPath()
                val firstBytes = client.fetchSnapshot(path, "${path}streamer/snapshot")
                if (firstBytes.isEmpty()) throw GlkvmApiException("empty snapshot from /streamer/snapshot", null)
                firstBytes
            } catch (firstError: Exception) {
                // EDID recovery is attempted only once per session.
                if (edidRecovered) throw firstError
                val canRecoverWithEdid = runCatching { !client.getStreamerState().ready }.getOrDefault(false)
                if (!canRecoverWithEdid) throw firstError
                // Marked before the upload, so a failed or throwing upload still uses up the one
                // attempt.
                edidRecovered = true
                val recovered = runCatching {
                    KvmClient.uploadEdid(client)
                }.getOrDefault(false)
                if (!recovered) throw firstError
                KvmClient.sendPing(client)
                val path = client.getSnapshotPath()
                val retryBytes = client.fetchSnapshot(path, "${path}streamer/snapshot")
                if (retryBytes.isEmpty()) throw GlkvmApiException("empty snapshot after EDID recovery", null)
                retryBytes
            }
            // A null decode becomes an exception, so undecodable bytes count as a failed tick.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw GlkvmApiException("snapshot JPEG failed to decode (${bytes.size} bytes)", null)
            updateCropBounds(bitmap)
            onFrame(bitmap)
            lastSnapshotId = requestCounter.incrementAndGet()
            lastSnapshotTime = System.currentTimeMillis()
        }
    }

    /**
     * Maps button numbers as sendMouseButton does and sends that button's pressed or released
     * state through client.sendMouseButton, without moving the pointer.
     */
    override fun sendKey(button: Int, down: Boolean) {
        if (closed) return
        activeInputs.incrementAndGet()
        try {
            val token = when (button) {
                2 -> "middle"
                3 -> "right"
                else -> "left"
            }
            client.sendMouseButton(token, down)
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    /**
     * Sends one key by name in the given pressed or released state.
     */
    fun sendKey(key: String, down: Boolean) {
        if (closed) return
        activeInputs.incrementAndGet()
        try {
            client.sendKey(key, down)
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    /**
     * Passes the whole text to KvmClient.typeText with the session tag and a StateQuery over this
     * session; activeInputs stays raised until that call returns.
     */
    fun typeText(text: String) {
        if (closed) return
        activeInputs.incrementAndGet()
        try {
            KvmClient.typeText(
                client,
                text,
                sessionTag,
                StateQuery(this, 4)
            )
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    /**
     * Writes the resolution and crop into the client fields only on a real change. Suppose a
     * 1920x1080 crop is stored as left 240 and width 1440. A new frame giving left 241 and width
     * 1443 is ignored, since 1 ≤ 2 and 3 ≤ 4. Left 243, or a new resolution, rewrites all four
     * fields. One-pixel jitter in bar detection therefore does not change the client's values each
     * frame.
     */
    private fun updateCropBounds(bitmap: Bitmap) {
        val sameResolution = cropKnown &&
            client.screenWidth == bitmap.width && client.screenHeight == bitmap.height
        val (left, width) = computeCrop(bitmap, bitmap.width, bitmap.height)
        val changed = !sameResolution || kotlin.math.abs(left - client.cursorX) > 2 ||
            kotlin.math.abs(width - client.targetWidth) > 4
        if (!changed) return

        client.screenWidth = bitmap.width
        client.screenHeight = bitmap.height
        client.cursorX = left
        client.targetWidth = width
        cropKnown = true
    }

    // Detects symmetric dark side bars; returns the content's left offset and width.
    private fun computeCrop(bitmap: Bitmap, w: Int, h: Int): Pair<Int, Int> {
        if (w < 64 || h < 64) return 0 to w
        // Samples 16 rows at the centres of equal bands; for h = 1080 the first is row 33 and the
        // last is row 1046.
        val rows = IntArray(16) { index ->
            val ratio = (index + 0.5) / 16.0
            (h * ratio).toInt().coerceIn(0, h - 1)
        }
        // Scans at most 20% of the width from each edge, counting columns in which none of the
        // sampled rows is bright; for w = 1920 that is 384 columns.
        val maxScan = (w * 0.20).toInt()
        var left = 0
        while (left < maxScan && rows.none { bitmap.getPixel(left, it).isBright() }) left++
        var right = 0
        while (right < maxScan && rows.none { bitmap.getPixel(w - 1 - right, it).isBright() }) right++
        val minMargin = (w * 0.02).toInt().coerceAtLeast(8)
        val tolerance = (w * 0.005).toInt().coerceAtLeast(6)
        if (left < minMargin || right < minMargin || abs(left - right) > tolerance) return 0 to w
        val cropW = w - min(left, right) * 2
        return if (cropW > w / 2) min(left, right) to cropW else 0 to w
    }

    /**
     * A pixel counts as bright when any channel exceeds 22 or the channels spread by more than 8.
     * (20, 20, 20) is dark, while (20, 10, 30) is bright because its spread is 20.
     */
    private fun Int.isBright(): Boolean {
        val r = android.graphics.Color.red(this)
        val g = android.graphics.Color.green(this)
        val b = android.graphics.Color.blue(this)
        val maxC = max(r, max(g, b))
        val minC = min(r, min(g, b))
        return maxC > 22 || maxC - minC > 8
    }

    /**
     * Records the position and time that sendMouseWheel relies on, then sends the move.
     */
    override fun sendMouseMove(x: Int, y: Int) {
        if (closed) return
        activeInputs.incrementAndGet()
        try {
            mouseX = x; mouseY = y; lastMouseMoveTime = System.currentTimeMillis()
            client.sendMouseMove(x, y)
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    /**
     * Clamps delta to −10..10 and sends it with the sign inverted, so 25 is sent as −10 and −3 as
     * 3; zero is dropped before anything is counted. If a position is known and no move went out
     * in the last 750 ms, the last position is re-sent first so the wheel acts at the pointer.
     */
    override fun sendMouseWheel(delta: Int) {
        val direction = delta.coerceIn(-10, 10)
        if (direction == 0 || closed) return
        activeInputs.incrementAndGet()
        try {
            val wheelX = mouseX
            val wheelY = mouseY
            val now = System.currentTimeMillis()
            if (wheelX >= 0 && wheelY >= 0 && now - lastMouseMoveTime >= 750L) {
                client.sendMouseMove(wheelX, wheelY)
                lastMouseMoveTime = now
            }
            client.sendMouseWheel(-direction)
            failureCount = 0
        } catch (e: Exception) {
            android.util.Log.w("GlkvmDesktopSession", "GLKVM input dropped: ${e.message}")
        } finally {
            lastInputId = requestCounter.incrementAndGet()
            lastInputTime = System.currentTimeMillis()
            activeInputs.decrementAndGet()
        }
    }

    override fun release() { active = true }
}
