package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/**
 * foundation's KeyboardActions under the name the callers construct: the handlers for Done, Go, Next,
 * Previous and Search, with KeyboardActions' default mask (a set bit leaves that handler out).
 */
open class KeyboardActionsSpec(
    onDone: Function1<Any?, Any?>?,
    onGo: Function1<Any?, Any?>?,
    onNext: Function1<Any?, Any?>?,
    onPrevious: Function1<Any?, Any?>?,
    onSearch: Function1<Any?, Any?>?,
    defaults: Int,
) {
    @JvmField
    val actions: KeyboardActions = KeyboardActions(
        onDone = handler(onDone, defaults, 0),
        onGo = handler(onGo, defaults, 1),
        onNext = handler(onNext, defaults, 2),
        onPrevious = handler(onPrevious, defaults, 3),
        onSearch = handler(onSearch, defaults, 4),
    )

    private companion object {
        fun handler(action: Function1<Any?, Any?>?, defaults: Int, bit: Int): (KeyboardActionScope.() -> Unit)? =
            if (defaults and (1 shl bit) != 0 || action == null) null else ({ action.invoke(this) })
    }
}
