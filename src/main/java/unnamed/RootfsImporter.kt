/*
 * Rebuilds a rootfs directory from a local tarball through ProotManager, then prepares it and
 * records its architecture. run() wipes any existing directory and extracts with the given strip
 * count. If a strip=0 extract fails with a "bin/sh not found" message, it wipes the directory and
 * retries once with strip=1. It then deletes the tarball if asked, applies resolv.conf and seeds
 * the root home. Last, it writes the detected architecture to a marker file and adds an
 * install-log entry when that architecture differs from the device's.
 */
package unnamed

import android.util.Log
import java.io.File
import sh.haven.core.local.ProotManager
import sh.haven.core.local.proot.Arch
import sh.haven.core.local.proot.RootfsFormat
import sh.haven.core.local.proot.RootfsSource

class RootfsImporter(
    private val rootfsDir: File,
    private val prootManager: ProotManager,
    private val tarball: File,
    private val format: RootfsFormat,
    private val strip: Int,
    private val name: String,
    private val deleteTarball: Boolean,
) {
    suspend fun run() {
        if (rootfsDir.exists()) {
            rootfsDir.deleteRecursively()
        }
        try {
            prootManager.extractTarball(
                tarball = tarball,
                destDir = rootfsDir,
                source = RootfsSource(
                    id = "",
                    url = "",
                    format = format,
                    stripComponents = strip,
                ),
            )
        } catch (e: RuntimeException) {
            // A strip=0 extract without bin/sh is retried once with strip=1.
            if (strip != 0) throw e
            // A null message rethrows the original error, so only the recognised message leads to
            // the retry.
            val msg = e.message ?: throw e
            if (!msg.contains("bin/sh not found")) throw e
            Log.d(TAG, "[import $name] strip=0 had no bin/sh — retrying with strip=1")
            // The failed first attempt may have left files behind, so the directory is cleared
            // before extracting again.
            rootfsDir.deleteRecursively()
            prootManager.extractTarball(
                tarball = tarball,
                destDir = rootfsDir,
                source = RootfsSource(
                    id = "",
                    url = "",
                    format = format,
                    stripComponents = 1,
                ),
            )
        }
        // This is reached only after an extract succeeds; a rethrown exception skips it and keeps
        // the tarball.
        if (deleteTarball) tarball.delete()
        prootManager.applyResolvConf(rootfsDir)
        prootManager.seedRootHome(rootfsDir)
        // Persist the detected rootfs arch; a foreign-arch rootfs runs under
        // qemu-user.
        val arch = prootManager.detectRootfsArch(rootfsDir)
        if (arch != null) {
            // A failed marker write is swallowed, so the foreign-arch check and log entry still
            // run.
            runCatching {
                File(rootfsDir, ".haven-rootfs-arch").writeText("${arch.abi}\n")
            }
            if (arch != Arch.current()) {
                Log.i(TAG, "[import $name] foreign-arch rootfs (${arch.abi}) — will run under qemu-user")
                prootManager.installLogRepository.writeLogEntry(
                    distro = name,
                    event = "RootfsExtract",
                    details = "Foreign-arch rootfs (${arch.abi}): runs under qemu-user emulation",
                )
            }
        }
    }

    companion object {
        private const val TAG = "ProotManager"
    }
}
