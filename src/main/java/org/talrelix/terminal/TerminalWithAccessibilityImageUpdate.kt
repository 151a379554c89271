/*
 * Pushes the visible rows' inline images, scroll position, cell size and a millisecond timestamp
 * to the image store as one viewport. When the update's third flag is set and images exist, it
 * re-pushes the same image list every frame until the coroutine is cancelled.
 */
package org.talrelix.terminal

import android.os.SystemClock
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

private suspend fun updateImages(
    update: Triple<*, *, Boolean>,
    screenState: TerminalScreenState,
    store: InlineImageStore,
    baseCharWidth: Float,
    baseCharHeight: Float,
) {
    val animate = update.third
    val snapshot = screenState.snapshot
    val images = (0 until snapshot.rows).flatMap { row ->
        screenState.getVisibleLine(row).images
    }
    store.updateViewport(
        ImageViewport(
            -screenState.scrollbackPosition,
            images,
            baseCharWidth,
            baseCharHeight,
            SystemClock.uptimeMillis(),
        )
    )

    if (images.isEmpty() || !animate) {
        return
    }

    delay(1)
    // Refresh the viewport on every frame until the coroutine is cancelled.
    while (true) {
        // Frame time in nanoseconds becomes milliseconds, e.g. 16_000_000 becomes 16.
        withFrameNanos { frameNanos ->
            store.updateViewport(
                ImageViewport(
                    -screenState.scrollbackPosition,
                    images,
                    baseCharWidth,
                    baseCharHeight,
                    frameNanos / 1_000_000L,
                )
            )
        }
        delay(1)
    }
}
