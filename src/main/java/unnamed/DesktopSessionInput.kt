package unnamed

/** The desktop screen's callbacks the Desktop page ([DesktopPage]) has nothing for (toolbar settings, its top bar's retry). */
object SessionInput {
    @JvmField
    val NONE: ValueProducer = object : ValueProducer {
        override fun invoke(): Any = Unit
    }

    @JvmField
    val IGNORE = ResultCallback3 { Unit }
}
