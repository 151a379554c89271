/*
 * Runs a transform-gesture loop over pointer events from source: each event yields a zoom factor,
 * a weighted rotation and a pan. Until the accumulated motion passes the touch slop these are only
 * summed; afterwards each non-trivial change goes to onUpdate and moved pointers are consumed. The
 * loop ends when any pointer reports isTracked or none stays active.
 */
package unnamed

import kotlin.math.abs

/** Detects pan, zoom and rotation gestures: once the combined motion passes the touch slop, each
 *  event's centroid, pan, zoom and rotation are reported to [onUpdate] and the pointer changes are
 *  consumed. */
class TransformAnimator(
    private val onUpdate: FourArgFunction,
) {
    suspend fun run(source: Snapshot2) {
        val minimumVisibleTransformation = (source as PointerSession).viewSettings().touchSlop()
        var remainingRotation = 0f
        var remainingZoom = 1f
        var remainingPan = Offset(0L)
        var slopReached = false
        var lastPanX = false

        awaitFrame(source, null)

        outer@ while (true) {
            val event = nextState(source)
            if (event.point.any { it.isTracked() }) break

            val zoomChange = event.scaleFactor()

            // Rotation is measured only with two or more pointers down and active; with fewer it
            // is 0.
            val panMotionEvent = event.point.count { it.down && it.active } >= 2

            val rotationEvent = if (panMotionEvent) {
                val centroid = event.meanOffset(current = true)
                val panEvent = event.meanOffset(current = false)

                var weightedRotation = 0f
                var rotationWeight = 0f
                for (point in event.point) {
                    if (!point.active || !point.down) continue

                    val previousPosition = point.position
                    val prePan = point.previousPosition - panEvent
                    val currentPan = previousPosition - centroid
                    val prevRotationDeg = calculate2DVectorDirection(prePan)
                    val currRotationDeg = calculate2DVectorDirection(currentPan)

                    // The angle difference is wrapped into -180..180, so a pointer going from 170
                    // to -170 degrees counts as +20, not -340; each pointer is weighted by the
                    // mean length of its two vectors, so pointers near the centroid count less.
                    val r = currRotationDeg - prevRotationDeg
                    val w = (prePan + currentPan).getMagnitude() / 2.0f
                    val v = when {
                        r > 180.0f -> r - 360.0f
                        r < -180.0f -> r + 360.0f
                        else -> r
                    }
                    weightedRotation += v * w
                    rotationWeight += w
                }

                if (rotationWeight == 0.0f) 0.0f else weightedRotation / rotationWeight
            } else {
                0.0f
            }

            val pan = event.meanOffset(current = true)
            // When the current mean offset equals this sentinel value, pan is taken as zero
            // instead of a difference.
            val panEvent = if (pan sameValue Offset(0x7FC000007FC00000L)) {
                Offset(0L)
            } else {
                pan - (event.meanOffset(current = false))
            }


            if (!slopReached) {
                remainingZoom *= zoomChange
                remainingRotation += rotationEvent
                remainingPan += panEvent

                val transformationMagnitude = event.meanDistance(current = false)

                // Each term turns motion into a distance using the mean pointer spread: with
                // spread 100, zoom 1.1 gives 10 and 5 degrees gives about 8.7 (arc length), each
                // compared with the touch slop, as is the summed pan length.
                val isRotationBeyondSlop =
                    (abs(1 - remainingZoom) * transformationMagnitude > minimumVisibleTransformation) ||
                            (abs(
                                3.1415927f * remainingRotation * transformationMagnitude / 180.0f
                            ) > minimumVisibleTransformation) ||
                            (remainingPan.getMagnitude() > minimumVisibleTransformation)

                if (isRotationBeyondSlop) {
                    slopReached = true
                    lastPanX = false
                }
            }

            if (slopReached) {
                val centroid2 = event.meanOffset(current = false)

                val rotation = if (lastPanX) 0f else rotationEvent

                // Events with no rotation, zoom factor 1 and zero pan are not reported, though
                // pointers below are still consumed.
                if (rotation != 0f || zoomChange != 1f || !panEvent.sameValue(Offset(0L))) {
                    onUpdate.accept(centroid2, panEvent, zoomChange, rotation)
                }

                // Only pointers whose clamped offset is non-zero are consumed.
                event.point.forEach { point ->
                    if (UiUtils.getClampedOffset(point, withConsumedDelta = false) sameValue Offset(0L)) return@forEach
                    point.consume()
                }
            }


            if (event.point.none { it.active }) break

        }
    }
}
