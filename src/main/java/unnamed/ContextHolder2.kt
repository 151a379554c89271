package unnamed

import android.content.Context
import java.io.IOException
import sh.haven.feature.sftp.root.RootFsDaemon

/**
 * Kind 6 starts the root file daemon through the device's su, as SystemActionLauncher's kind 6
 * does (this hands on to it once that class builds): the app's own APK is the class path of
 * app_process; su's mount-master mode (-mm) is tried first, then plain su. The daemon's stderr is
 * drained on a daemon thread.
 */
class ContextHolder2(private val appContext: Context, kind: Int) {
    fun openSession(): RootFsSession {
        val command = "export CLASSPATH=${appContext.applicationInfo.sourceDir.shellQuote()}; " +
            "exec /system/bin/app_process /system/bin ${RootFsDaemon::class.java.name}"
        var failure: Throwable? = null
        for (candidate in listOf(listOf("su", "-mm", "-c", command), listOf("su", "-c", command))) {
            try {
                val process = ProcessBuilder(candidate).start()
                Thread({ process.errorStream.bufferedReader().useLines { it.forEach { } } }, "haven-rootfs-stderr")
                    .apply { isDaemon = true }.start()
                return RootFilesystemManager.performHandshake(process)
            } catch (e: Throwable) {
                failure = e
            }
        }
        throw IOException("Root access unavailable or denied (${failure?.message ?: "su failed"})", failure)
    }
}
