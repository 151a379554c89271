package unnamed

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The RDP tab's permission requests on the desktop screen ([ResultsScreens], one LaunchedEffect keyed
 * by the tab's id for each device the tab forwards): kind 0 asks for the location permissions (the
 * tab's location flag, a RequestMultiplePermissions launcher), kind 1 for the camera and kind 2 for the
 * microphone (RequestPermission launchers).
 */
class LaunchEffect(
    @JvmField val item: ProtocolType2?,
    @JvmField val launcher: ManagedActivityResultLauncher<Any?, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        when (kind.toInt()) {
            0 -> launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            1 -> launcher.launch(Manifest.permission.CAMERA)
            else -> launcher.launch(Manifest.permission.RECORD_AUDIO)
        }
        return Unit
    }
}
