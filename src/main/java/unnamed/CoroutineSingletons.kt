package unnamed

/** Kotlin's suspended marker under the name the Kotlin sources read it by (the real enum is internal to Kotlin). */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
