package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * runtime's SnapshotStateMap under the name the callers hold an observed map by (item offsets and
 * sizes of a reorderable list, expanded and checked rows, selection controllers by session): every
 * map call is handed on to the library's snapshot map, so reads and writes are observed as its are.
 */
open class MapHolder<K, V>(@JvmField val map: SnapshotStateMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(SnapshotStateMap())

    override fun toString(): String = map.toString()
}
