/*
 * Holds the bitmap and drawable currently shown as Compose state, and manages their animations on
 * the handler's thread. publish replaces the frame at once; when the drawable changes, it posts a
 * task that stops the old animation and may start the new one. The redraw counter is incremented
 * from the start callback. After close, publish has no effect.
 */
package org.talrelix.terminal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.ThreadedTask

internal class ImagePresentation(private val handler: Handler) {
    @Volatile
    private var closed = false

    var frame by mutableStateOf(Frame(null, null))
        private set

    var redraw by mutableStateOf(0)
        private set

    /**
     * Repeated calls return early. The stop runs through the handler, which ties it to that
     * handler's thread.
     */
    fun close() {
        if (closed) return
        closed = true
        val previous = frame
        frame = Frame(null, null)
        handler.post {
            AnimatedImage.stop(previous.drawable, handler)
        }
    }

    fun publish(bitmap: Bitmap?, drawable: Drawable?) {
        if (closed) return
        val previous = frame
        // References are compared by identity, so republishing the same objects changes no state.
        if (previous.bitmap === bitmap && previous.drawable === drawable) return

        val current = Frame(bitmap, drawable)
        frame = current
        // A change of bitmap alone only updates the state, and no handler work is posted.
        if (previous.drawable !== drawable) {
            handler.post(ThreadedTask(previous, this, current, drawable, 3.toByte()))
        }
    }

    data class Frame(val bitmap: Bitmap?, val drawable: Drawable?)

    companion object {
        /**
         * [publish]'s step on the handler thread (ThreadedTask tag 3): the [previous] frame's animation
         * stops, and [drawable], [current]'s, starts while it is still the frame shown.
         */
        @JvmStatic
        fun onFramePublished(previous: Frame, presentation: ImagePresentation, current: Frame, drawable: Drawable?) {
            with(presentation) {
                AnimatedImage.stop(previous.drawable, handler)
                // The identity check skips the start if a later publish or a close replaced the
                // frame before this task ran. Starting also requires API 28 or later.
                if (!closed && frame === current && drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AnimatedImage.start(drawable, handler) {
                        redraw++
                    }
                }
            }
        }
    }
}
