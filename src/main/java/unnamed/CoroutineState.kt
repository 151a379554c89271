package unnamed

/** The code's name for the marker a suspending call returns when it suspended (kotlin.coroutines.intrinsics). */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
