package unnamed

/**
 * Kotlin's closed float range (`start..endInclusive`) under the name the callers build it by: hands every
 * member on to the real range, so a slider or a clamp takes it as its own (equal ranges stay equal, so a
 * slider keeps its state across recompositions). The first commit's copy of the library's range stays out.
 */
class FloatRange private constructor(private val range: ClosedFloatingPointRange<Float>) :
    ClosedFloatingPointRange<Float> by range {

    constructor(start: Float, endInclusive: Float) : this(start..endInclusive)

    override fun equals(other: Any?): Boolean = other is FloatRange && range == other.range

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = range.toString()
}
