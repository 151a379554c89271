package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits, for every versions array from [versions], the subset of [publicKeys] whose version
 * (looked up through [keyIndices]) differs from the previous array's. The first array always
 * emits [publicKeys] in full; an array with no changes emits nothing.
 */
internal fun ChangedKeysFlow(
    versions: Flow<IntArray>,
    publicKeys: Array<String>,
    keyIndices: IntArray,
): Flow<Set<String>> = flow {
    var previousFingerprints: IntArray? = null
    versions.collect { current ->
        if (previousFingerprints == null) {
            emit(publicKeys.toSet())
        } else {
            val changed = ArrayList<String>()
            publicKeys.forEachIndexed { i, key ->
                val index = keyIndices[i]
                // Example: previous [1,2], current [1,3], keys ["a","b"], indices [0,1] gives
                // {"b"}. Every index must exist in both arrays. checkNotNull is needed because a
                // captured var cannot be smart-cast.
                if (checkNotNull(previousFingerprints)[index] != current[index]) {
                    changed.add(key)
                }
            }
            if (changed.isNotEmpty()) {
                emit(changed.toSet())
            }
        }
        previousFingerprints = current
    }
}
