/*
 * Walks the items in array order and calls the handler's start or finish with each item's position
 * in the array. MARKER items trigger nothing but still use up an index.
 */
package unnamed

private class ItemDispatchCoroutine(
    private val items: Array<ItemKind>,
    private val handler: Manager,
    private val scope: DispatchScope,
) {
    suspend fun run() {
        var iindex = 0
        for (item in items) {
            val i = iindex++
            when (item) {
                ItemKind.MARKER -> Unit
                ItemKind.START -> handler.startItem(scope, i)
                ItemKind.FINISH -> handler.finishItem(scope, i)
            }
        }
    }
}
