package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** The Files tab's selected paths as a state flow, with the clear() the code calls on it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SelectionFlow private constructor(private val flow: ValueStateFlow<Set<String>>) : MutableValueFlow<Set<String>> by flow {
    constructor() : this(ValueStateFlow(emptySet()))

    /** Selects nothing. */
    fun clear() {
        flow.value = emptySet()
    }
}
