/*
 * Both functions simply suspend on owner.awaitRefresh for the index.
 */
package unnamed

suspend fun awaitIndexedPresence(owner: RefreshOwner, index: Int) {
    owner.awaitRefresh(index)
}

suspend fun awaitIndexedRefresh(owner: RefreshOwner, index: Int) {
    owner.awaitRefresh(index)
}
