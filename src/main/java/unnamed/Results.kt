package unnamed

/** A step's outcome held as a value: a ResultFailure carries the step's exception. */
object Results {
    @JvmStatic
    fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? ResultFailure)?.exception

    /** A resumed frame's Result as the value the code's state machines read (a failure as ResultFailure). */
    @JvmStatic
    fun raw(result: Result<Any?>): Any? = result.fold({ it }, { ResultFailure(it) })
}
