package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * The code's names for FocusRequester's static requestFocus (default focus direction; Java cannot
 * name it): focus fields, text-field taps, the consent toggles and the dialogs that give focus
 * back all call it under one of these names.
 */
object DialogViewModel {
    @JvmStatic
    fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()

    @JvmStatic
    fun request(requester: FocusRequester): Boolean = requestFocus(requester)

    @JvmStatic
    fun dismiss(requester: FocusRequester): Boolean = requestFocus(requester)

    @JvmStatic
    fun trigger(requester: FocusRequester): Boolean = requestFocus(requester)

    @JvmStatic
    fun resetDialog(requester: FocusRequester): Boolean = requestFocus(requester)
}
