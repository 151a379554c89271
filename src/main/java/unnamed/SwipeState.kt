package unnamed

import org.talrelix.terminal.SwipeHoldDirection

/** The terminal's gesture handler as the swipe-hold repeat (ContinuationJob kind 26) reads it. */
typealias SwipeState = TerminalGestureHandler

/** The direction the finger is held in now, or null once the hold ended. */
val SwipeState.heldDirection: SwipeHoldDirection? get() = swipeDirection

/** The key bytes one step in the direction sends. */
fun SwipeState.eventFor(direction: SwipeHoldDirection): ByteArray = directionBytes(direction)
