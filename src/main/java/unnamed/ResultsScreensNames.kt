package unnamed

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner

/*
 * The names the first commit's desktop screen (ResultsScreens.ResultItemContextMenu) reads
 * activity-compose's and lifecycle-compose's locals and launcher by.
 */

/** activity-compose's LocalActivity: the activity the screen sets the requested orientation on. */
object ActivityLocals {
    @JvmField
    val LOCAL_ACTIVITY = LocalActivity
}

/** lifecycle-compose's LocalLifecycleOwner: the owner an RDP tab's clipboard sync follows. */
object LifecycleLocals {
    @JvmField
    val LOCAL_LIFECYCLE_OWNER = LocalLifecycleOwner
}

/** activity-compose's rememberLauncherForActivityResult under the name the screen calls it by. */
object LauncherSupport {
    @JvmStatic
    @Composable
    fun rememberLauncher(
        contract: ActivityResultContract<Any?, Any?>,
        onResult: (Any?) -> Any?,
    ): ManagedActivityResultLauncher<Any?, Any?> = rememberLauncherForActivityResult(contract) { onResult(it) }
}
