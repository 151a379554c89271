/*
 * Loads a DecodedImage from one of four source kinds. Keyed sources go through a 32-entry LRU
 * cache backed by the fetcher. Asset sources are decoded on the background dispatcher every time.
 * Empty and absent sources give null.
 */
package unnamed

import android.util.LruCache
import kotlinx.coroutines.withContext

class CachedLoader(@JvmField val fetcher: CoroutineLauncher) {
    @JvmField
    val cache: LruCache<String, DecodedImage> = LruCache(32)

    // Only keyed sources are cached; a failed fetch yields null.
    suspend fun load(source: ByteWrapper): DecodedImage? {
        return when (source) {
            is KeyedSource -> {
                val cached = cache.get(source.key)
                if (cached != null) {
                    return cached
                }
                // A thrown fetch and a null result both end in null, and nothing is cached for
                // that key.
                val bytes = runCatching { fetcher.invoke(source.key) as ByteArray? }.getOrNull()
                if (bytes == null) {
                    return null
                }
                val image = withContext(AppDispatchers.background, ByteLoader(bytes, null, 2))
                // Only successful decodes are stored, so a failed decode is fetched and decoded
                // again on the next load.
                if (image != null) {
                    cache.put(source.key, image)
                }
                image
            }
            is AssetSource -> withContext(AppDispatchers.background, ByteLoader(source.bytes, null, 2))
            is EmptySource -> null
            NoSource -> null
        }
    }
}
