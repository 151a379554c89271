package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The soft keyboard's controller under the name ExtraKeysBar reads it by (CompositionLocals.INPUT):
 * compose-ui's SoftwareKeyboardController of the window, which it hands show and hide on to.
 */
open class InputController(private val controller: SoftwareKeyboardController?) : SoftwareKeyboardController {
    override fun show() {
        controller?.show()
    }

    override fun hide() {
        controller?.hide()
    }
}
