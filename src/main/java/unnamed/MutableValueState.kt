package unnamed

/** Compose runtime's MutableState under the name the Kotlin callers cast remembered states to. */
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
