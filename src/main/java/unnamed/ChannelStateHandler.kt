package unnamed

/** HavenApp's collector of the verbose logging setting (kind 1): keeps it in [EnumSetUtil.verboseEnabled]. */
class ChannelStateHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        EnumSetUtil.verboseEnabled = value as Boolean
    }
}
