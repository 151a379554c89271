package unnamed

/** A completed-with-failure state (kotlinx's CompletedExceptionally): the failure as [value]. */
open class ResultBox(@JvmField val value: Throwable?)
