package unnamed

/**
 * Partial: only tag 0 (renames the key through the view model's key repository), the tag built
 * callers use; the first commit's whole ApiCallCoroutine waits in src/unbuilt.
 */
class ApiCallCoroutine(
    @JvmField val client: KeyManagerViewModel,
    @JvmField val key: String,
    @JvmField val name: String,
    completion: Any?,
    @JvmField val tag: Byte,
) : suspend (Any?) -> Any? {
    init {
        require(tag.toInt() == 0) { "ApiCallCoroutine tag $tag is not in the build" }
    }

    override suspend fun invoke(scope: Any?): Any? {
        client.keyDao.renameKey(key, name)
        return Unit
    }
}
