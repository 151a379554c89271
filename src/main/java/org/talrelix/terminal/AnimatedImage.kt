package org.talrelix.terminal

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler

/**
 * Runs an animated image's drawable (an AnimatedImageDrawable) on a handler's thread: its frames
 * are scheduled on the handler, and each new frame calls the callback given to [start].
 */
internal object AnimatedImage {

    fun start(drawable: Drawable, handler: Handler, onFrame: () -> Unit) {
        drawable.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) = onFrame()

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                handler.postAtTime(what, who, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what, who)
            }
        }
        (drawable as? Animatable)?.start()
    }

    /** Stops the animation, drops the callback and the frames still scheduled; null does nothing. */
    fun stop(drawable: Drawable?, handler: Handler) {
        if (drawable == null) return
        (drawable as? Animatable)?.stop()
        drawable.callback = null
        handler.removeCallbacksAndMessages(drawable)
    }
}
