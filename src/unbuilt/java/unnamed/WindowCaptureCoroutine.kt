/*
 * Captures the foreground activity window into a bitmap through PixelCopy. It also binds a request
 * handler to a fixed size, shrinks a size by a layout margin, and forwards an app window
 * resolution. Before allocating, captureWindow checks the foreground activity, the secure flag and
 * the layout.
 */
package unnamed

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.WindowManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun WindowTouchInjector.captureWindow(): WindowTouchInjector.CaptureResult {
        val activity = activityRef?.get()
            ?: return WindowTouchInjector.CaptureResult.FailedResult(
                "Haven is not in the foreground — bring the app forward, then retry.",
            )
        val window = activity.window

        // When the FLAG_SECURE bit is set, this gives the distinct SecureWindow result instead of
        // a failure message.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            return WindowTouchInjector.CaptureResult.SecureWindow
        }

        val decor = window.decorView
        val width = decor.width
        val height = decor.height
        // A width or height of zero means the decor view has no layout yet, and createBitmap would
        // reject it.
        if (width <= 0 || height <= 0) {
            return WindowTouchInjector.CaptureResult.FailedResult(
                "Haven's window has not laid out yet — retry shortly.",
            )
        }

        val mutBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Suspends until PixelCopy delivers its result code through the callback posted on
        // handler.
        val code = suspendCancellableCoroutine { cont ->
            PixelCopy.request(window, mutBmp, { result -> cont.resume(result) }, handler)
        }
        if (code != PixelCopy.SUCCESS) {
            // The bitmap is recycled only on failure; on success it passes to the caller inside
            // CapturedBitmap.
            mutBmp.recycle()
            return WindowTouchInjector.CaptureResult.PixelCopyFailed(
                "PixelCopy failed (code $code)",
            )
        }
        return WindowTouchInjector.CaptureResult.CapturedBitmap(mutBmp, width, height)
    }

/**
 * The returned lambda fixes width and height, so each request supplies only its key and params.
 */
internal fun SizedRequestHandler.handleAtSize(width: Int, height: Int): suspend (KeyedRequest) -> Unit = { request ->
        handle(request.key, request.params, width, height)
    }

/** Takes the margin off both sides of one axis (height if [shrinkHeight], else width), keeping at least 1. */
internal fun reportContentSize(
    shrinkHeight: Boolean,
    width: Int,
    height: Int,
    onSize: (Int, Int) -> Unit,
    layout: MarginSource,
): suspend CoroutineScope.() -> Unit = {
        var w = width
        if (!shrinkHeight) {
            // Example: width 100 with margin 10 gives 80; margin 60 would give -20, which is
            // clamped to 1.
            w -= (layout as MarginLayout).margin() * 2
            if (w < 1) {
                w = 1
            }
        }
        var h = height
        if (shrinkHeight) {
            // The same margin rule applied to height: height 50 with margin 30 gives -10, which
            // becomes 1.
            val reduced = h - (layout as MarginLayout).margin() * 2
            h = if (reduced >= 1) reduced else 1
        }
        onSize(w, h)
    }

internal suspend fun DesktopController.applyAppWindowResolution(appId: String, width: Int, height: Int) {
        desktopManager.setAppWindowResolution(appId, width, height)
    }
