package unnamed

/**
 * HavenApp's collectors of the debug logging settings (partial: the first commit's FlagSetter of
 * another version waits in src/unbuilt): kind 0 keeps the SSH debug setting in
 * [EnumSetUtil.primaryEnabled], kind 1 the MCP debug setting in [EnumSetUtil.secondaryEnabled].
 */
class FlagSetter(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind.toInt() == 0) EnumSetUtil.primaryEnabled = value as Boolean
        else EnumSetUtil.secondaryEnabled = value as Boolean
    }
}
