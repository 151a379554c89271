package unnamed

/**
 * Kotlin's closed float range (`start..endInclusive`) under the name the settings dialogs' sliders
 * (ErrorMessageContent2) build it by; it hands every member on to the real range.
 */
class SliderRange private constructor(private val range: ClosedFloatingPointRange<Float>) :
    ClosedFloatingPointRange<Float> by range {

    constructor(start: Float, endInclusive: Float) : this(start..endInclusive)

    override fun equals(other: Any?): Boolean = other is SliderRange && range == other.range

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = range.toString()
}
