package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.haven.core.local.proot.GuestServicePreset
import sh.haven.core.local.proot.buildServicePresetInstallScript

/**
 * Coroutine bodies chosen by [kind]. The file-backend registry's probe of Reticulum destination
 * [argument] over [subject] (a PathResolver) for an sftp-server: [getResult] gives its path on the
 * far side (on the PATH or at a usual place), or null when none is there. Kind 18: the files
 * tab's rename dialog, [subject] (an SftpViewModel) renames [target] (an SftpEntry) to [argument]. Kind 3: the local
 * desktops page installs guest service preset [target] in the active rootfs ([installServicePreset]). Kind 4: the
 * recipe import previews draft [target] ([importRecipe]).
 */
class SessionCoroutineTask private constructor(
    private val subject: Any,
    private val argument: String,
    private val target: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    constructor(transport: PathResolver, destinationHash: String, completion: Continuation<*>?) :
        this(transport, destinationHash, null, PROBE_KIND)

    constructor(viewModel: SftpViewModel, newName: String, entry: SftpEntry, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, newName, entry, kind)

    /** Kind 3: the local desktops page's install of guest service [preset] (`SessionActionHandler` kind 27). */
    constructor(viewModel: DesktopViewModel, preset: GuestServicePreset, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, preset.id, preset, kind)

    /** Kind 4: the recipe import's preview of the manifest at [url] (checked against [sha256]) or pasted [jsonText] ([importRecipe]). */
    constructor(viewModel: DesktopViewModel, url: String, sha256: String, jsonText: String, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, url, RecipeImportDraft(url, sha256, jsonText, true, null, null, null, null), kind)

    suspend fun getResult(): String? {
        val result = ReticulumFileSystem(subject as PathResolver, argument).runCommand(PROBE, 30_000L, true)
        return String(result.stdout).lineSequence().map { it.trim() }.firstOrNull { it.startsWith("/") }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            18 -> (subject as SftpViewModel).renameEntry(target as SftpEntry, argument)
            3 -> installServicePreset(subject as DesktopViewModel, target as GuestServicePreset)
            4 -> importRecipe(target as RecipeImportDraft, subject as DesktopViewModel)
            else -> getResult()
        }
    }

    /**
     * As the MCP tools install a service preset: its install script for the active rootfs's package family run in the
     * rootfs, its binary checked, then the service added to the guest services and started. A failure is emitted on
     * the view model's messages.
     */
    private suspend fun installServicePreset(model: DesktopViewModel, preset: GuestServicePreset) {
        val proot = model.localSessionManager.prootManager
        try {
            // Installing: the page's service list shows a spinner in place of the preset's Install.
            model.busyWith(model.installingPresetIds, preset.id) { withContext(Dispatchers.IO) {
                proot.runFamilyInstall(preset.label, preset.packages) { packages, family ->
                    buildServicePresetInstallScript(preset, packages, family)
                }
                if (!preset.isBinaryPresent(proot.activeRootfsDir)) {
                    throw IllegalStateException("none of ${preset.verifyBinaries} found after install")
                }
                val services = model.localSessionManager.guestServiceManager
                services.upsert(GuestServiceConfig(preset.id, preset.label, preset.serviceCommand, preset.port, preset.autostart))
                services.start(preset.id)
            } }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.errorFlow.emit("Couldn't install ${preset.label}: ${e.message}")
        }
    }

    private companion object {
        const val PROBE_KIND: Byte = -1
        const val PROBE = "command -v sftp-server || for p in /usr/lib/openssh/sftp-server " +
            "/usr/libexec/openssh/sftp-server /usr/libexec/sftp-server /usr/lib/ssh/sftp-server " +
            "/usr/lib/sftp-server; do if [ -x \"\$p\" ]; then echo \"\$p\"; break; fi; done"
    }
}
