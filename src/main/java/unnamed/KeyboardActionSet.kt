package unnamed

/** [KeyboardActionsSpec] under the name the list rows build it by (ItemCompositeLambda). */
class KeyboardActionSet(
    onDone: Function1<Any?, Any?>?,
    onGo: Function1<Any?, Any?>?,
    onNext: Function1<Any?, Any?>?,
    onPrevious: Function1<Any?, Any?>?,
    onSearch: Function1<Any?, Any?>?,
    defaults: Int,
) : KeyboardActionsSpec(onDone, onGo, onNext, onPrevious, onSearch, defaults)
