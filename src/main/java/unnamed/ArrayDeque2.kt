package unnamed

/**
 * Kotlin's [ArrayDeque] under the name the first commit's files use for it (Kotlin's class is
 * final, so this one hands on to one; it is open because the terminal keyboard's [InputQueue] is
 * one of these).
 */
open class ArrayDeque2<E> private constructor(private val deque: ArrayDeque<E>) : MutableList<E> by deque {
    constructor() : this(ArrayDeque())

    fun addLast(element: E) = deque.addLast(element)

    fun removeFirstOrNull(): E? = deque.removeFirstOrNull()
}
