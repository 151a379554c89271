package unnamed

import android.util.Log

/**
 * Background jobs chosen by [label] (partial: the first commit's AppBackgroundJob of another version
 * waits in src/unbuilt). Label 17, launched by HavenApp, follows the PRoot, desktop and VM states in
 * the whole class; its status collector is defined nowhere, so here it only records that it waits.
 */
class AppBackgroundJob(
    @JvmField val subject: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val label: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        Log.d("HavenApp", "background job $label is not in the build")
    }
}
