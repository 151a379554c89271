package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import sh.haven.core.local.ProotManager
import sh.haven.core.local.proot.GuestAppPack
import sh.haven.core.local.proot.PackageFamily
import sh.haven.core.local.proot.buildPackInstallScript

/**
 * Kind 2: the local desktops page installs app pack [pack] in the active rootfs (`SessionActionHandler` kind 22), as
 * the MCP tools' app-pack install does: the pack's install script for the active rootfs's package family run in the
 * rootfs, its binary checked, then its app window saved with the app windows. The outcome is emitted on the view
 * model's messages. No file builds another kind.
 */
class GuestAppPackTask(
    private val viewModel: DesktopViewModel,
    private val pack: GuestAppPack,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    init {
        require(kind.toInt() == 2) { "GuestAppPackTask has no kind $kind" }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val proot = viewModel.localSessionManager.prootManager
        try {
            // Installing: the page's list shows a spinner in place of the pack's Install.
            viewModel.busyWith(viewModel.installingPackIds, pack.id) { withContext(Dispatchers.IO) {
                proot.runFamilyInstall(pack.label, pack.packages) { packages, family -> buildPackInstallScript(pack, packages, family) }
                if (!File(proot.activeRootfsDir, pack.verifyBinary).exists()) {
                    throw IllegalStateException("${pack.verifyBinary} missing after install")
                }
                viewModel.desktopSessionRepository.preferences.saveAppWindow(
                    pack.appLabel, pack.appCommand, WindowKind.USER, pack.fullscreen, pack.resolution, pack.scale, false,
                    pack.multiWindow, pack.swayRules,
                )
            } }
            viewModel.errorFlow.emit("${pack.label} installed; app window '${pack.appLabel}' saved")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorFlow.emit("Couldn't install ${pack.label}: ${e.message}")
        }
    }
}

/**
 * Runs in the active rootfs the install script that [script] builds from [packages]' list for the rootfs's package
 * family, as the MCP tools' installs do. An unknown family, no packages for it or a failed exit throws.
 */
internal fun ProotManager.runFamilyInstall(
    label: String,
    packages: Map<PackageFamily, List<String>>,
    script: (List<String>, PackageFamily) -> String,
) {
    val family = installedDistro(activeDistroId)?.family
        ?: throw IllegalStateException("the package family of $activeDistroId is not known")
    val selected = packages[family] ?: throw IllegalStateException("$label has no packages for $family")
    val process = startCommandInProot(script(selected, family))
    // Read to the end before waitFor, so that the guest cannot stall on a full pipe.
    val output = process.inputStream.bufferedReader().readText()
    val code = process.waitFor()
    if (code != 0) {
        throw IllegalStateException("install failed (exit $code): " + output.trim().lines().takeLast(3).joinToString("\n"))
    }
}
