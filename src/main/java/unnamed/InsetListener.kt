package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * What the terminal toolbar's upward drag runs once the soft keyboard shows (kind 1, observeInsets):
 * the focus goes back to the holder the toolbar was given (the terminal's), so the keyboard's input
 * reaches it. The drag's pointer scope is kept as the caller hands it.
 */
class InsetListener(
    @JvmField val source: PointerInputScope?,
    @JvmField val target: FocusRequester,
    @JvmField val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        target.requestFocus()
        return Unit
    }
}
