package unnamed

import androidx.compose.runtime.MutableState

// Names the first commit's TerminalContentLambda (the terminal pane's content) builds its terminal's
// callbacks from; none stands in another file under this shape, so each is written from this caller.

/** Kind 4: the terminal took the focus; a pane not yet focused runs its [onFocus]. */
class FocusCallback(@JvmField val focused: Boolean, @JvmField val onFocus: ValueProducer, @JvmField val kind: Byte) : ValueProducer {
    override fun produce(): Any? {
        if (!focused) onFocus.produce()
        return Unit
    }
}

/**
 * Kind 26: the selection controller the terminal publishes, put in the pane's [state] and in the
 * screen's [controllers] map under the session's id.
 */
class KeyInputHandler(
    @JvmField val controllers: MutableMap<Any?, Any?>, @JvmField val session: CommandSession, @JvmField val viewModel: TerminalViewModel,
    @JvmField val state: MutableState<Any?>, @JvmField val kind: Byte,
) : ResultCallback3 {
    override fun invoke(obj: Any?): Any? {
        state.value = obj
        controllers[session.id] = obj
        return Unit
    }
}

/**
 * The compose controller the terminal publishes, put in the pane's [state] and in the screen's
 * [controllers] map under the session's id.
 */
class LinkClickHandler(
    @JvmField val controllers: MutableMap<Any?, Any?>, @JvmField val session: CommandSession, @JvmField val viewModel: TerminalViewModel,
    @JvmField val enabled: Boolean, @JvmField val state: MutableState<Any?>,
) : ResultCallback3 {
    override fun invoke(obj: Any?): Any? {
        state.value = obj
        controllers[session.id] = obj
        return Unit
    }
}

/** The tap's defaults, a stable key the content's tap callback is remembered with. */
object TapDefaults
