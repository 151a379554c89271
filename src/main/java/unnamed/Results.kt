package unnamed

/** A step's outcome held as a value: a ResultFailure (or a FailureResult) carries the step's exception. */
object Results {
    @JvmStatic
    fun exceptionOrNull(outcome: Any?): Throwable? =
        (outcome as? ResultFailure)?.exception ?: (outcome as? FailureResult)?.exception

    /** A resumed coroutine's result that holds a failure throws the failure's exception. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = Preconditions.throwIfError(result)

    /** A resumed frame's Result as the value the code's state machines read (a failure as ResultFailure). */
    @JvmStatic
    fun raw(result: Result<Any?>): Any? = result.fold({ it }, { ResultFailure(it) })
}
