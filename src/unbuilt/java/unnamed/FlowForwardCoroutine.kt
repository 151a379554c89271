package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspend blocks that hand input from a source to a target within the launching scope.

internal fun forwardEventsBlock(source: InputSource, target: InputTarget): suspend CoroutineScope.() -> Unit = {
    runInputLoop(source, InputForwarder(this, target, null))
}

/**
 * Throws ClassCastException when the source is not a PointerInputHandler.
 */
internal fun forwardPointerEventsBlock(source: InputSource, target: InputTarget): suspend CoroutineScope.() -> Unit = {
    (source as PointerInputHandler).awaitInput(PointerForwarder(this, target, null))
}
