/*
 * Suspends in the view's accessibility loop when mode is zero, and in its content-capture loop for
 * any other mode.
 */
package unnamed

private suspend fun accessibilityLoop(owner: AccessibilityOwner, mode: Byte) {
    if (mode == 0.toByte()) {
        owner.view.boundsUpdatesAccessibilityEventLoop()
    } else {
        owner.view.boundsUpdatesContentCaptureEventLoop()
    }
}
