/*
 * With kind 0, opens the app id as a desktop and emits any returned message as an error; any other
 * kind launches the workspace instead.
 */
package unnamed

import sh.haven.app.MainActivity

class LaunchCoroutine(private val kind: Byte, private val activity: MainActivity, private val appId: String) {
    suspend fun run() {
        if (kind == 0.toByte()) {
            val s = activity.appWindowLauncher.openDesktop(appId)
            if (s != null) {
                activity.userMessageBus.emitError(s)
            }
        } else {
            activity.workspaceLauncher.launch(appId)
        }
    }
}
