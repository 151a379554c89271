package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Compose's SnapshotStateList under the name the list rows take it by (ItemCompositeLambda,
 * ListItemUpdater): every list operation is handed on to [list].
 */
class StateItemList(@JvmField val list: SnapshotStateList<Any?>) : MutableList<Any?> by list
